// Stand-in for the native conference engine's meeting instance interface (the engine is not part
// of this build); ConfInstanceMgr hands out the current one.
package com.belrozo.videobox.conference.jni.confinst;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.ConfAppProtos;

public interface IConfInst {

    /** How many captions the meeting holds. */
    int getClosedCaptionMessageCount();

    /** The caption at [index], or null when there is none. */
    @Nullable
    ConfAppProtos.CCMessage getCCMessageAt(int index);
}
