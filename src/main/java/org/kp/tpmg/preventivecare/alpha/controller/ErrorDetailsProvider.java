package org.kp.tpmg.preventivecare.alpha.controller;

import android.content.Context;

import org.kp.tpmg.preventivecare.alpha.model.KPError;

/**
 * Builds the error shown for a failed request from the app's string resources: the title is
 * "error_title" and the message is "error_status_" followed by the status code. A code with no
 * message of its own gets the general message of status 20.
 */
public class ErrorDetailsProvider {

	public KPError getErrorDetails(int statusCode, Context context) {
		KPError error = new KPError();
		error.setErrorCode(statusCode);
		error.setTitle(getString(context, "error_title"));
		String message = getString(context, "error_status_" + statusCode);
		if (message.isEmpty()) {
			message = getString(context, "error_status_20");
		}
		error.setMessage(message);
		return error;
	}

	private static String getString(Context context, String name) {
		int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
		return id == 0 ? "" : context.getString(id).trim();
	}
}
