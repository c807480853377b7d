package org.kp.tpmg.preventivecare.alpha.utilities;

import android.util.Log;

/**
 * The app's log: info, error and exception lines under one tag. A null message prints as "null".
 */
public class AppLogger {

    public static final String TAG = "KPApp";

    public static void info(String message) {
        Log.i(TAG, "" + message);
    }

    public static void error(String message) {
        Log.e(TAG, "" + message);
    }

    public static void exception(String message) {
        Log.e(TAG, "Exception: " + message);
    }
}
