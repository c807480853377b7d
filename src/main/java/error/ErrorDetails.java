/*
 * Carries an error's display title and message as plain mutable fields; it is Serializable with
 * serialVersionUID fixed at 1, so instances can travel in serialized form.
 */
package error;

import java.io.Serializable;

public class ErrorDetails implements Serializable {
    public static final long serialVersionUID = 1L;
    public String title;
    public String message;

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setErrorCode(int errorCode) {
    }

    public void setErrorStatus(boolean errorStatus) {
    }
}
