package sso.session.util;

import android.util.Log;

/**
 * The session library's log: info and exception messages are written only while their switch is
 * on. The app sets the switches from its own log levels.
 */
public class AppLogger {

	private static final String TAG = "SSOSession";

	public static boolean infoLoggingEnabled = false;
	public static boolean exceptionLoggingEnabled = false;

	public static void info(String message) {
		if (infoLoggingEnabled) {
			Log.i(TAG, "" + message);
		}
	}

	public static void exception(String message) {
		if (exceptionLoggingEnabled) {
			Log.e(TAG, "" + message);
		}
	}
}
