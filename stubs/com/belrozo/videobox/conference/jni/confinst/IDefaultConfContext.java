// Stand-in for the native conference engine's context interface of the default meeting instance
// (the engine is not part of this build); ConfInstanceMgr hands out the one implementation.
package com.belrozo.videobox.conference.jni.confinst;

import androidx.annotation.NonNull;

public interface IDefaultConfContext {

    /** Reports an in-meeting interaction (a serialized ConfAppProtos.MeetingInteractInfo). */
    void trackingMeetingInteract(@NonNull byte[] interactInfo);

    /** Asks to turn off the AI Companion features {@code options} (bit set); legacy: the request of
     * meetings without host control. */
    void requestTurnOffAICompanion(int options, boolean legacy);
}
