// Stand-in for the native chat engine's group chat (not part of this build): the engine makes one
// for each channel of the signed-in messenger; no one is signed in here, so none is made.
package us.zoom.zmsg.ptapp.jnibean;

import androidx.annotation.NonNull;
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

    /** Whether the channel is archived; an engine state, none here. */
    public boolean isArchiveChannel() {
        return false;
    }

    /** Whether this is a shared space's general channel; the engine keeps the spaces, so none here. */
    public boolean isSharedSpaceGeneralChannel() {
        return false;
    }

    /** Whether this is a meeting's persistent chat (PMC); none without the engine. */
    public boolean isPMCGroup() {
        return false;
    }

    /** Whether this is the persistent chat of a recurring meeting; none without the engine. */
    public boolean isPMCRecurring() {
        return false;
    }

    /** Whether the chat is end-to-end encrypted; none without the engine. */
    public boolean isE2EChat() {
        return false;
    }

    /** The name the chat shows: its own name, or empty when it has none. */
    @androidx.annotation.NonNull
    public String getGroupDisplayName(@Nullable android.content.Context context) {
        return groupName == null ? "" : groupName;
    }

    @NonNull
    private String groupID = "";

    /** The channel's id, as the engine gave it ("" until the engine's side sets it). */
    @NonNull
    public String getGroupID() {
        return groupID;
    }

    /** The engine's side: the channel's id is [groupID]. */
    public void setGroupID(@NonNull String groupID) {
        this.groupID = groupID;
    }

    /** The members of this end-to-end encrypted chat who are online; none without the engine. */
    @Nullable
    public java.util.List<String> getE2EOnLineMembers() {
        return null;
    }
}
