package us.zoom.libtools.utils;

import android.util.Log;

import androidx.annotation.Nullable;

/**
 * Records the issues the meeting library meets but survives: each is written to the log under
 * one tag (no crash service is linked here).
 */
public class CrashReporter {

    private static final String TAG = "CrashReporter";

    private CrashReporter() {
    }

    public static void report(@Nullable String issue) {
        Log.w(TAG, String.valueOf(issue));
    }

    public static void report(@Nullable Throwable t) {
        Log.w(TAG, "report", t);
    }

    public static void reportIssue(@Nullable String issue) {
        report(issue);
    }

    public static void reportError(@Nullable String issue) {
        Log.e(TAG, String.valueOf(issue));
    }

    public static void reportException(@Nullable Throwable t) {
        Log.e(TAG, "exception", t);
    }

    public static void logException(@Nullable Throwable t) {
        reportException(t);
    }

    public static void log(@Nullable String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void warn(@Nullable String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void fail(@Nullable String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
