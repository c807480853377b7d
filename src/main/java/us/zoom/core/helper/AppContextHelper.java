/*
 * Keeps one process-wide Context in a static field and resolves string resources through it; until
 * setContext runs, both getters return null and the string methods return an empty string.
 */
package us.zoom.core.helper;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * Holds the application context of the meeting library, set once when the application starts.
 */
public class AppContextHelper {

    @Nullable
    private static Context sContext;

    private AppContextHelper() {
    }

    public static void setContext(@NonNull Context context) {
        // Storing the application context keeps a passed activity from being held by the static
        // field; the passed context itself is kept only when it reports no application context.
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Nullable
    public static Context getAppContext() {
        return sContext;
    }

    public static Context getContext() {
        return sContext;
    }

    @NonNull
    public static String getString(@StringRes int resId) {
        return sContext == null ? "" : sContext.getString(resId);
    }

    @NonNull
    public static String getString(@StringRes int resId, Object... args) {
        return sContext == null ? "" : sContext.getString(resId, args);
    }

    @NonNull
    public static String formatString(@StringRes int resId, Object... args) {
        // Gives the same result as getString with arguments.
        return getString(resId, args);
    }
}
