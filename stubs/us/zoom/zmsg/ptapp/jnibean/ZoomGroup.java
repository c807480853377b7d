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
    private final boolean room;

    /** A channel. */
    public ZoomGroup(@Nullable String groupName, @Nullable String groupDesc, boolean publicRoom) {
        this(groupName, groupDesc, publicRoom, true);
    }

    /** A channel ([room]) or a group chat. */
    public ZoomGroup(@Nullable String groupName, @Nullable String groupDesc, boolean publicRoom, boolean room) {
        this.groupName = groupName;
        this.groupDesc = groupDesc;
        this.publicRoom = publicRoom;
        this.room = room;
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

    public boolean isRoom() {
        return room;
    }

    /** Whether the signed-in user is a member; the engine keeps the members, so no one here. */
    public boolean amIInGroup() {
        return false;
    }
}
