// Stand-in for the native engine's UI telemetry (the engine is not part of this build): the
// tracked UI events go nowhere.
package com.belrozo.videobox;

public final class ZmUiTrackHelper {

    private ZmUiTrackHelper() {
    }

    /** Reports a UI event: its feature, event name and location codes. */
    public static void trackEvent(int feature, int eventName, int eventLocation) {
    }

    /** As {@link #trackEvent(int, int, int)}, with a further location code. */
    public static void trackEvent(int feature, int eventName, int eventLocation, int eventSubLocation) {
    }

    /** Reports a UI event by its feature and event name codes. */
    public static void track(int feature, int eventName) {
    }

    /** As {@link #trackEvent(int, int, int)}. */
    public static void track(int feature, int eventName, int eventLocation) {
    }
}
