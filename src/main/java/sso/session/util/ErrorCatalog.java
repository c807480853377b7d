package sso.session.util;

import sso.session.model.ErrorDetails;

/**
 * The session API's error codes with the title and message shown for each: 5 a wrong user ID or
 * password, 6 a locked account, 9 a terminated membership, 12 an account still to be activated;
 * any other code is the service being unavailable (20).
 */
public class ErrorCatalog {

	public static final int AUTHENTICATION_FAILED = 5;
	public static final int ACCOUNT_LOCKED = 6;
	public static final int TERMINATED_MEMBER = 9;
	public static final int PENDING_ACTIVATION = 12;
	public static final int SYSTEM_ERROR = 20;

	public static ErrorDetails getErrorDetails(int code) {
		ErrorDetails errorDetails = new ErrorDetails();
		errorDetails.setErrorCode(code);
		switch (code) {
			case AUTHENTICATION_FAILED:
				errorDetails.setTitle("Sign-in failed");
				errorDetails.setMessage("The user ID or password you entered is incorrect.");
				break;
			case ACCOUNT_LOCKED:
				errorDetails.setTitle("Account locked");
				errorDetails.setMessage("Your account is locked. Please reset your password.");
				break;
			case TERMINATED_MEMBER:
				errorDetails.setTitle("Error");
				errorDetails.setMessage("Your membership is not active.");
				break;
			case PENDING_ACTIVATION:
				errorDetails.setTitle("Activate your account");
				errorDetails.setMessage("Please activate your account before you sign in.");
				break;
			default:
				errorDetails.setErrorCode(SYSTEM_ERROR);
				errorDetails.setTitle("Error");
				errorDetails.setMessage("The service is unavailable at this time. Please try again later.");
				break;
		}
		return errorDetails;
	}
}
