// Stand-in for the native chat engine's thread store (not part of this build): the engine keeps the
// messages of the chats' threads; no one is signed in here, so it holds none.
package us.zoom.zmsg.ptapp.trigger;

import androidx.annotation.Nullable;

import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;

public class ThreadDataProvider {

    /** The message [messageId] of chat [sessionId]; none without the engine. */
    @Nullable
    public ZoomMessage getMessagePtr(@Nullable String sessionId, @Nullable String messageId) {
        return null;
    }
}
