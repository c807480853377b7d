// Stand-in for the video-effects engine's manager (the native engine is not part of this build):
// its avatar part takes the member's facial-biometric consent answer; with no engine there are no
// avatars for it to enable.
package us.zoom.feature.videoeffects.manager;

import androidx.annotation.NonNull;

public final class VideoEffectsManager {

    private static final VideoEffectsManager INSTANCE = new VideoEffectsManager();

    private final AvatarManager avatarManager = new AvatarManager();

    private VideoEffectsManager() {
    }

    @NonNull
    public static VideoEffectsManager getInstance() {
        return INSTANCE;
    }

    @NonNull
    public AvatarManager getAvatarManager() {
        return avatarManager;
    }

    public static final class AvatarManager {
        public void setConsent(boolean consent) {
        }
    }
}
