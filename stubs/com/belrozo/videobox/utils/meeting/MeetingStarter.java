// Stand-in for the native conference engine's meeting start (the engine is not part of this build):
// no meeting can be started here, so a start request opens no meeting screen.
package com.belrozo.videobox.utils.meeting;

import androidx.annotation.NonNull;

import us.zoom.uicommon.activity.ZMActivity;

public final class MeetingStarter {

    private MeetingStarter() {
    }

    /** Asks the engine to start the user's meeting from {@code activity}; without an engine, nothing starts. */
    public static boolean start(@NonNull ZMActivity activity) {
        return false;
    }
}
