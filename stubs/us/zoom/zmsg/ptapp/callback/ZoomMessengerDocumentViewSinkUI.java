// Stand-in for the native chat engine's document-view callback (not part of this build): a chat
// list hands one to the engine's document-view manager, and the engine reports on it when the
// files of shown messages change state; release frees the engine's side, which is not here.
package us.zoom.zmsg.ptapp.callback;

import androidx.annotation.Nullable;

import java.util.List;

import com.belrozo.videobox.ptapp.ZMsgProtos;

public interface ZoomMessengerDocumentViewSinkUI {

    /** The state of these messages' files changed ([result] whether the engine could tell). */
    void Indicate_MsgFileCvtInfoUpdate(@Nullable List<ZMsgProtos.MsgFileInfo> items, boolean result);

    default void release() {
    }
}
