// Stand-in for the native conference engine's callback interface (the engine is not part of this
// build): a listener registered with ZmConfDefaultCallback is told of the engine's conference
// events; each event it does not handle answers false.
package com.belrozo.videobox.conference.jni;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.ConfAppProtos;

public interface IZmConfCallback {

    default boolean onConfStatusChanged2(int cmd, long ret) {
        return false;
    }

    /** A live transcription caption; [type] tells whether it is new, updated or removed. */
    default boolean onLiveTranscriptionClosedCaptionMessageReceived(
            @Nullable ConfAppProtos.CCMessage message, int type) {
        return false;
    }

    /** A closed caption typed by a participant or a caption service. */
    default boolean onClosedCaptionMessageReceived(
            @Nullable String msgID, @Nullable String content, long time) {
        return false;
    }
}
