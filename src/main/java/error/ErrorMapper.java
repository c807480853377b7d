/*
 * Turns an HTTP status code into an ErrorDetails holding user-facing title and message text.
 */
package error;

public class ErrorMapper {

    public ErrorDetails getErrorDetails(int statusCode) {
        ErrorDetails errorDetails = new ErrorDetails();
        errorDetails.setErrorCode(statusCode);
        // For 200 neither setTitle nor setMessage is called, so both fields stay null.
        if (statusCode == 200) {
            errorDetails.setErrorStatus(false);
        } else {
            errorDetails.setErrorStatus(true);
            // The listed codes share one generic text and 403 gets the session-expired text; any
            // other code, for example 418, yields title "Error" and message "Unknown Error. Status
            // = 418".
            switch (statusCode) {
                case 401:
                case 404:
                case 405:
                case 412:
                case 500:
                case 503:
                    errorDetails.setTitle("Error");
                    errorDetails.setMessage("Your data cannot be retrieved at this time. Please try again later.");
                    break;
                case 403:
                    errorDetails.setTitle("Session Expired");
                    errorDetails.setMessage("For your security, your session has timed out due to inactivity.");
                    break;
                default:
                    errorDetails.setTitle("Error");
                    errorDetails.setMessage("Unknown Error. Status = " + statusCode);
                    break;
            }
        }
        return errorDetails;
    }
}
