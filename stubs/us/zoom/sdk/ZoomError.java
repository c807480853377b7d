/* Stand-in for the meeting SDK (us.zoom.sdk), whose engine and meeting servers are not available here: the members the app calls, without a meeting engine behind them. */
package us.zoom.sdk;

public final class ZoomError {
    public static final int ZOOM_ERROR_SUCCESS = 0;
    public static final int ZOOM_ERROR_INVALID_ARGUMENTS = 1;
    public static final int ZOOM_ERROR_ILLEGAL_APP_KEY_OR_SECRET = 2;
    public static final int ZOOM_ERROR_NETWORK_UNAVAILABLE = 3;
    public static final int ZOOM_ERROR_DEVICE_NOT_SUPPORTED = 99;

    private ZoomError() {
    }
}
