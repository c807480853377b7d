// Stand-in for the native chat engine's contact group (not part of this build): the engine makes
// one for each group of the signed-in messenger; no one is signed in here, so none is made.
package us.zoom.zmsg.ptapp.jnibean;

import androidx.annotation.Nullable;

public class ZoomBuddyGroup {

    @Nullable
    private final String xmppGroupID;

    public ZoomBuddyGroup(@Nullable String xmppGroupID) {
        this.xmppGroupID = xmppGroupID;
    }

    /** The group's id on the chat server. */
    @Nullable
    public String getXmppGroupID() {
        return xmppGroupID;
    }

    /** The group's name as the user sees it; the stand-in's groups carry none. */
    @Nullable
    public String getName() {
        return null;
    }
}
