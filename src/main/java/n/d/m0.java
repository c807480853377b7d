package n.d;

import org.webrtc.EglBase;

/**
 * Makes the EGL context that the video call's renderers and encoders share.
 */
public final class m0 {

    private m0() {
    }

    public static EglBase b() {
        return EglBase.create();
    }
}
