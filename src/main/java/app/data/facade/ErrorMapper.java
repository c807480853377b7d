package app.data.facade;

import org.kp.tpmg.preventivecare.alpha.model.KPError;

/**
 * Maps the status codes of the app's own services (sign-on, session, download) to the error that
 * the screens show. 20 is no network, 125 a timed-out session, 11 a signed-in account that holds no
 * membership; 10 and any other code get the general retry message.
 */
public class ErrorMapper {

    public KPError getErrorDetails(int statusCode) {
        KPError error = new KPError();
        error.setErrorCode(statusCode);
        switch (statusCode) {
            case 11:
                error.setTitle("Members only");
                error.setMessage("This app is for members only. Please sign in with a member account.");
                break;
            case 20:
                error.setTitle("No connection");
                error.setMessage("Please check your network connection and try again.");
                break;
            case 125:
                error.setTitle("Session Expired");
                error.setMessage("For your security, your session has timed out due to inactivity. Please sign in again.");
                break;
            default:
                error.setTitle("Error");
                error.setMessage("We are unable to complete your request at this time. Please try again later. (" + statusCode + ")");
                break;
        }
        return error;
    }
}
