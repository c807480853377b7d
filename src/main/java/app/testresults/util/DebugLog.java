/*
 * Routes error and info messages to the Android log under fixed tags, gated by static switches.
 */
package app.testresults.util;

import android.util.Log;

public class DebugLog {

    /**
     * Both switches start false, so nothing is logged until a caller turns one on.
     */
    public static boolean exceptionLoggingEnabled = false;
    public static boolean infoLoggingEnabled = false;

    public static void exception(String message) {

        if (exceptionLoggingEnabled) {
            Log.e("Exception", message);
        }
    }

    public static void info(String message) {
        if (infoLoggingEnabled) {
            Log.i("Info", message);
        }
    }
}
