/*
 * Writes tagged messages to logcat, each kind gated by its own static flag. The flags default to
 * false, so nothing is logged until a caller turns them on.
 */
package app.common.util2;

import android.util.Log;

public class DebugLog {

    public static boolean exceptionEnabled;
    public static boolean warningEnabled;
    public static boolean infoEnabled;
    public static boolean errorEnabled;

    public static void error(String msg) {
        if (errorEnabled)
            Log.e("Error", "~~~ Pexip :" + msg);
    }

    public static void exception(String msg) {
        // Null or empty messages are dropped even when enabled, since exception messages can be
        // null.
        if (msg == null || msg.isEmpty()) {
            return;
        }

        if (exceptionEnabled)
            Log.e("Exception", "~~~ Pexip :" + msg);

    }

    public static void info(String msg) {
        if (infoEnabled)
            Log.i("Info", "~~~ Pexip :" + msg);
    }

    public static void warning(String msg) {
        if (warningEnabled)
            Log.v("Warning", "~~~ Pexip :" + msg);
    }
}
