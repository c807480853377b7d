package us.zoom.libtools.utils;

import androidx.annotation.Nullable;

/**
 * Records an issue the meeting library survives, under the name the Q&A dialogs use; it is
 * CrashReporter's report.
 */
public class ZmExceptionReporter {

    private ZmExceptionReporter() {
    }

    public static void report(@Nullable Throwable t) {
        CrashReporter.report(t);
    }
}
