// Stand-in for the native chat engine's contact (not part of this build): the engine makes one for
// each contact of the signed-in messenger; no one is signed in here, so none is made.
package us.zoom.zmsg.ptapp.jnibean;

import androidx.annotation.Nullable;

public class ZoomBuddy {

    @Nullable
    private final String jid;
    @Nullable
    private final String screenName;

    public ZoomBuddy(@Nullable String jid, @Nullable String screenName) {
        this.jid = jid;
        this.screenName = screenName;
    }

    @Nullable
    public String getJid() {
        return jid;
    }

    @Nullable
    public String getScreenName() {
        return screenName;
    }

    /** Whether the contact is a room device; the stand-in's contacts are people. */
    public boolean isZoomRoom() {
        return false;
    }
}
