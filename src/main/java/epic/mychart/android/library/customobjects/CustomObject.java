package epic.mychart.android.library.customobjects;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

/**
 * The error of a failed server task: what it threw (an exception, or an error such as running out
 * of memory), or the HTTP status of the answer.
 */
public class CustomObject {

    private static final String TAG = "MyChartError";

    @Nullable
    private Throwable exception;
    private int statusCode;

    public CustomObject() {
    }

    public CustomObject(@Nullable Throwable exception) {
        this.exception = exception;
    }

    public CustomObject(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean hasException() {
        return exception != null;
    }

    @Nullable
    public Throwable getException() {
        return exception;
    }

    public void setException(@Nullable Throwable exception) {
        this.exception = exception;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * The server refused the user's credentials or security: an unauthorized answer or a
     * security exception.
     */
    public boolean isSecurityError() {
        return statusCode == 401 || exception instanceof SecurityException;
    }

    /**
     * Records this error against the screen that shows it.
     */
    public void attachTo(Context context) {
        Log.w(TAG, context.getClass().getSimpleName() + ": status " + statusCode, exception);
    }
}
