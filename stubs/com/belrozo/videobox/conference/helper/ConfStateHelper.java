// Stand-in for the native conference engine's state queries (the engine is not part of this
// build): no meeting runs, so no meeting mode, role, restriction or in-meeting feature is on, the
// counters are 0, there is no link and no data loss prevention policy; a summary start or stop has
// nothing to act on.
package com.belrozo.videobox.conference.helper;

import androidx.annotation.NonNull;

public final class ConfStateHelper {

    private ConfStateHelper() {
    }

    // meeting kinds and roles
    public static boolean isWebinar() { return false; }
    public static boolean isSimuliveWebinar() { return false; }
    public static boolean isSimuliveHost() { return false; }
    public static boolean isSimuliveAttendee() { return false; }
    public static boolean isF2FMeeting() { return false; }
    public static boolean isVoiceRecorderMode() { return false; }
    public static boolean isBulletEmojiMode() { return false; }
    public static boolean isExtendedCaptionMode() { return false; }
    public static boolean isRestrictedUser() { return false; }
    public static boolean isMeetingConnectorGuest() { return false; }
    public static boolean isInternalMmrGuest() { return false; }
    public static boolean shouldUse2PaneVideo() { return false; }
    public static boolean shouldDisableRingMe() { return false; }

    // restrictions
    public static boolean isVideoRestricted() { return false; }
    public static boolean isShareSourceRestricted() { return false; }
    public static boolean isFocusModeRestricted() { return false; }
    public static boolean isTurnOffAIRestricted() { return false; }
    public static boolean isAICompanionTurnOffRestricted() { return false; }
    public static boolean isAutoCMRForbidManualStop() { return false; }
    public static boolean isDashboardDisabled() { return false; }
    public static boolean isRequestLiveTranscriptDisabled() { return false; }

    // features of the meeting
    public static boolean isSupportTurnOffAI() { return false; }
    public static boolean isAicControlEnabled() { return false; }
    public static boolean isAICONActive() { return false; }
    public static boolean isSummaryEnabled() { return false; }
    public static boolean canStartSummary() { return false; }
    public static boolean isVoiceRecorderEnabled() { return false; }
    public static boolean isRsGatewayEnabled() { return false; }
    public static boolean isRequestHostRecordEnabled() { return false; }
    public static boolean isMultiLanguageEnabled() { return false; }
    public static boolean isMediaStreamEnabled() { return false; }
    public static boolean isClinicalNoteSupported() { return false; }
    public static boolean isClinicalNoteEnabled() { return false; }
    public static boolean isDlpEnabled() { return false; }
    public static boolean canShowRecordItems() { return false; }
    public static boolean canDeleteF2F() { return false; }

    public static long getSimuliveCountdownSeconds() { return 0; }
    public static int getFreeMeetingLimitMinutes() { return 0; }

    @NonNull
    public static String getSurvivabilityModeLearnMoreLink() { return ""; }

    // actions: with no meeting there is nothing for the engine to start, stop or delete
    public static void startOrStopSummary(boolean start) {
    }

    public static void setSummaryRunning(boolean running) {
    }

    public static void deleteF2FMeeting() {
    }

    public static void endAndDeleteF2FMeeting() {
    }
}
