// Stand-in for the native chat engine's chat session (not part of this build): the engine makes one
// for each chat of the signed-in messenger; no one is signed in here, so none is made.
package us.zoom.zmsg.ptapp.jnibean;

import androidx.annotation.NonNull;

public class ZoomChatSession {

    @NonNull
    private final String sessionId;
    private final boolean group;
    private final int unreadMessageCount;

    public ZoomChatSession(@NonNull String sessionId, boolean group, int unreadMessageCount) {
        this.sessionId = sessionId;
        this.group = group;
        this.unreadMessageCount = unreadMessageCount;
    }

    @NonNull
    public String getSessionId() {
        return sessionId;
    }

    public boolean isGroup() {
        return group;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }
}
