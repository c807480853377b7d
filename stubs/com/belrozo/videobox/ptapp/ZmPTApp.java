// Stand-in for the native meeting client engine's entry (not part of this build): no account is
// signed in, so no account feature is on, there is no user name and no call is active.
package com.belrozo.videobox.ptapp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ZmPTApp {

    private static final ZmPTApp INSTANCE = new ZmPTApp();

    private final CommonApp mCommonApp = new CommonApp();
    private final UserApp mUserApp = new UserApp();
    private final ConfApp mConfApp = new ConfApp();
    private final SipApp mSipApp = new SipApp();

    @NonNull
    public static ZmPTApp getInstance() {
        return INSTANCE;
    }

    @NonNull
    public CommonApp getCommonApp() {
        return mCommonApp;
    }

    @NonNull
    public UserApp getUserApp() {
        return mUserApp;
    }

    @NonNull
    public ConfApp getConfApp() {
        return mConfApp;
    }

    @NonNull
    public SipApp getSipApp() {
        return mSipApp;
    }

    public static class CommonApp {
        public boolean isFrontLineEnabled() {
            return false;
        }

        public boolean isFrontLineShiftsTabEnabled() {
            return false;
        }

        public boolean isZRAEnabled() {
            return false;
        }

        public boolean isAICEnabled() {
            return false;
        }

        public boolean isDeviceSupportHDVideo() {
            return false;
        }

        /** No account, so no learn-more link: an empty one. */
        @NonNull
        public String getSurvivabilityModeLearnMoreLink() {
            return "";
        }

        /** A tap on a settings page, for the client's usage report; with no engine it goes nowhere. */
        public void trackingClientInteract(int source, int event, @NonNull String text, int location, int page,
                long value, @NonNull String deviceId, @NonNull String extra, int kind) {
        }

        /** No account, so no account ringtones: no ringtone manager. */
        @Nullable
        public com.belrozo.videobox.common.ZMRingtoneMgr getZMRingtoneMgr() {
            return null;
        }

        // The account's push notification options (promotions, others): the engine keeps them on
        // the server; here they are kept while the app runs, off until set.
        private final java.util.Map<String, Boolean> mPushNotificationOptions = new java.util.HashMap<>();

        public boolean isClientPromotionNotificationSettingEnabled() {
            return Boolean.TRUE.equals(mPushNotificationOptions.get("enable_promotions_notification_setting_on_client"));
        }

        public boolean isOtherClientPromotionNotificationSettingEnabled() {
            return Boolean.TRUE.equals(mPushNotificationOptions.get("enable_others_notification_setting_on_client"));
        }

        public void setMobilePushNotificationOption(@NonNull String key, boolean enabled) {
            mPushNotificationOptions.put(key, enabled);
        }

        /** The home screen's tab moved from one tracking locate to another; with no engine the usage event goes nowhere. */
        public void trackingPTInteract(int fromLocate, int toLocate) {
        }

        /** The home screen switched tabs; with no engine the usage event goes nowhere. */
        public void trackingSwitchTabInteract(int source) {
        }
    }

    public static class UserApp {
        @Nullable
        public String getMyName() {
            return null;
        }

        /** No account is signed in, so there is no profile. */
        @Nullable
        public PTUserProfile getCurrentUserProfile() {
            return null;
        }

        /** The signed-in account's web sign-in token (zak); no account is signed in, so none. */
        @Nullable
        public String getDigitalSignageZak() {
            return null;
        }
    }

    public static class ConfApp {
        public boolean hasActiveCall() {
            return false;
        }
    }

    /** The phone part of the engine; with no engine its telemetry goes nowhere. */
    public static class SipApp {
        public void trackingPhoneV2InteractionEvents(@NonNull PhoneProtos.PhoneInteractInfoProto info) {
        }
    }

    /**
     * Starts an instant meeting with the contact {@code jid}, with video ({@code videoType} 1) or
     * audio only (0); there is no meeting engine here, so none starts (false).
     */
    public boolean startMeetingWithBuddy(@Nullable String jid, int videoType) {
        return false;
    }

    /** Invites the contact {@code jid} to the meeting in progress; there is no meeting engine here (false). */
    public boolean inviteBuddyToMeeting(@Nullable String jid) {
        return false;
    }
}
