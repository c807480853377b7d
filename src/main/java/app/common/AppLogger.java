/*
 * Thin wrappers over android.util.Log that write only while PharmacyConstants.loggingEnabled is
 * true, each under a fixed tag naming the kind of entry.
 */
package app.common;

import android.util.Log;

import app.resources.PharmacyConstants;

public class AppLogger {

    public static void error(String message) {
        if (PharmacyConstants.loggingEnabled)
            Log.e("Error", "" + message);
    }


    public static void exception(String message) {
        if (PharmacyConstants.loggingEnabled)
            Log.e("Exception", "" + message);
    }

    public static void info(String info) {
        if (PharmacyConstants.loggingEnabled)
            Log.i("Info", "" + info);
    }

    /**
     * Only the exception's message is logged, not its stack trace or class.
     */
    public static void exception(String message, Exception e) {
        if (PharmacyConstants.loggingEnabled)
            Log.e("Pharmacy App", " Message - " + message + " Exception - " + e.getMessage());
    }
}
