// Stand-in for the native conference engine's status interface of the default meeting instance
// (the engine is not part of this build); ConfInstanceMgr hands out the one implementation.
package com.belrozo.videobox.conference.jni.confinst;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.ConfAppProtos;

public interface IDefaultConfStatus {

    /** The AI Companion notice of the running meeting; null when there is none. */
    @Nullable
    ConfAppProtos.AICompanionNotice getAICompanionNotice();

    /** The AI Companion features (bit set) that are on in the meeting. */
    long getAICompanionEnabledOptions(boolean includeRestricted);
}
