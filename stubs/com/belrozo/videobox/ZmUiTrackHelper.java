// Stand-in for the native engine's UI telemetry (the engine is not part of this build): the
// tracked UI events go nowhere.
package com.belrozo.videobox;

public final class ZmUiTrackHelper {

    private ZmUiTrackHelper() {
    }

    /** Reports a UI event: its feature, event name and location codes. */
    public static void track(int feature, int eventName, int eventLocation) {
    }
}
