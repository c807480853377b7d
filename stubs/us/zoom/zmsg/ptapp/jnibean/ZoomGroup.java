// Stand-in for the native chat engine's group chat (not part of this build): the engine makes one
// for each channel of the signed-in messenger; no one is signed in here, so none is made.
package us.zoom.zmsg.ptapp.jnibean;

import androidx.annotation.Nullable;

public class ZoomGroup {

    @Nullable
    private final String groupName;
    @Nullable
    private final String groupDesc;
    private final boolean publicRoom;

    public ZoomGroup(@Nullable String groupName, @Nullable String groupDesc, boolean publicRoom) {
        this.groupName = groupName;
        this.groupDesc = groupDesc;
        this.publicRoom = publicRoom;
    }

    @Nullable
    public String getGroupName() {
        return groupName;
    }

    @Nullable
    public String getGroupDesc() {
        return groupDesc;
    }

    public boolean isPublicRoom() {
        return publicRoom;
    }
}
