// Stand-in for the native phone engine's audio manager (the engine is not part of this build): the
// speaker state is the system's speakerphone, which CmmSIPCallManager.setSpeakerOn switches.
package us.zoom.zphone.server;

import android.content.Context;
import android.media.AudioManager;

import androidx.annotation.Nullable;

import us.zoom.core.helper.AppContextHelper;

public class SipAudioManager {

    private static final SipAudioManager INSTANCE = new SipAudioManager();

    public static SipAudioManager getInstance() {
        return INSTANCE;
    }

    public boolean isSpeakerOn() {
        AudioManager audioManager = audioManager();
        return audioManager != null && audioManager.isSpeakerphoneOn();
    }

    void setSpeakerOn(boolean on) {
        AudioManager audioManager = audioManager();
        if (audioManager != null) audioManager.setSpeakerphoneOn(on);
    }

    @Nullable
    private static AudioManager audioManager() {
        Context context = AppContextHelper.getAppContext();
        return context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
