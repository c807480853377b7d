/* Stand-in for the meeting SDK (us.zoom.sdk), whose engine and meeting servers are not available here: the members the app calls; it starts with a visit's token and domain, and a join fails for want of a meeting server. */
package us.zoom.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class ZoomSDK {
    private static ZoomSDK instance;

    private final MeetingService meetingService = new MeetingService();
    private final InMeetingService inMeetingService = new InMeetingService();
    private final MeetingSettingsHelper meetingSettingsHelper = new MeetingSettingsHelper();
    private final SmsService smsService = new SmsService();
    private final ZoomUIService zoomUIService = new ZoomUIService();
    private final List<ZoomSDKAuthenticationListener> authListeners = new ArrayList<>();
    private boolean initialized;
    private boolean loggedIn;

    public static synchronized ZoomSDK getInstance() {
        if (instance == null) {
            instance = new ZoomSDK();
        }
        return instance;
    }

    /**
     * Checks the token and domain and starts this stand-in engine with them; the result comes
     * later on the main thread, as the engine's answer does. A join then reaches connecting and
     * fails, since no meeting server runs here (MeetingService).
     */
    public void initialize(Context context, ZoomSDKInitializeListener listener, ZoomSDKInitParams params) {
        boolean valid = params != null && params.jwtToken != null && !params.jwtToken.isEmpty()
                && params.domain != null && !params.domain.isEmpty();
        initialized = valid;
        int result = valid ? ZoomError.ZOOM_ERROR_SUCCESS : ZoomError.ZOOM_ERROR_INVALID_ARGUMENTS;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onZoomSDKInitializeResult(result, 0));
        }
    }

    public void uninitialize() {
        initialized = false;
        loggedIn = false;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    /** No saved sign-in can be restored here: returns an error code. */
    public int tryAutoLoginZoom() {
        return ZoomError.ZOOM_ERROR_NETWORK_UNAVAILABLE;
    }

    public boolean logoutZoom() {
        boolean wasLoggedIn = loggedIn;
        loggedIn = false;
        for (ZoomSDKAuthenticationListener listener : new ArrayList<>(authListeners)) {
            listener.onZoomSDKLogoutResult(0);
        }
        return wasLoggedIn;
    }

    public void addAuthenticationListener(ZoomSDKAuthenticationListener listener) {
        if (!authListeners.contains(listener)) {
            authListeners.add(listener);
        }
    }

    public void removeAuthenticationListener(ZoomSDKAuthenticationListener listener) {
        authListeners.remove(listener);
    }

    public MeetingService getMeetingService() {
        return meetingService;
    }

    public InMeetingService getInMeetingService() {
        return inMeetingService;
    }

    public MeetingSettingsHelper getMeetingSettingsHelper() {
        return meetingSettingsHelper;
    }

    public SmsService getSmsService() {
        return smsService;
    }

    public ZoomUIService getZoomUIService() {
        return zoomUIService;
    }
}
