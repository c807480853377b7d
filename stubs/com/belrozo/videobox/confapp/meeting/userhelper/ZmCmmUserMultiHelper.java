// Stand-in for the native conference engine's user queries across meeting instances (the engine
// is not part of this build): no meeting runs, so the local user holds no role in it and no host
// or co-host is present.
package com.belrozo.videobox.confapp.meeting.userhelper;

import androidx.annotation.NonNull;

public final class ZmCmmUserMultiHelper {

    private static final ZmCmmUserMultiHelper INSTANCE = new ZmCmmUserMultiHelper();

    private final UserSetting defaultInstUserSetting = new UserSetting();

    private ZmCmmUserMultiHelper() {
    }

    @NonNull
    public static ZmCmmUserMultiHelper getInstance() {
        return INSTANCE;
    }

    /** The local user's role and rights in the default meeting instance. */
    @NonNull
    public UserSetting getDefaultInstUserSetting() {
        return defaultInstUserSetting;
    }

    /** Whether a host or co-host is in the meeting. */
    public boolean hasHostCoHostInMeeting() {
        return false;
    }

    public static final class UserSetting {

        public boolean isHostCoHost() {
            return false;
        }

        /** Whether the local user may turn the AI Companion features on or off. */
        public boolean isSupportControlAICompanion() {
            return false;
        }

        /** Whether a host or co-host who may control the AI Companion features is present. */
        public boolean hasSupportControlAICompanionHostCoHost() {
            return false;
        }
    }
}
