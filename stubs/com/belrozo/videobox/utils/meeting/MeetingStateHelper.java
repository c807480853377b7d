// Stand-in for the native conference engine's meeting state queries (the engine is not part of
// this build): no meeting runs, so nothing is being recorded, no summary runs and there is no AI
// Companion feature to turn off.
package com.belrozo.videobox.utils.meeting;

public final class MeetingStateHelper {

    private MeetingStateHelper() {
    }

    /** Whether the meeting is being recorded to the cloud. */
    public static boolean isInRecordingOnCloud() {
        return false;
    }

    /** Whether the meeting's settings let the local user turn the AI Companion features off. */
    public static boolean isTurnOffAIAllowed() {
        return false;
    }

    /** Whether the meeting summary has been started. */
    public static boolean isSummaryStarted() {
        return false;
    }
}
