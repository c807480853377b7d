/*
 * Records one group event from the chat engine. Either constructor fills it once, and plain
 * getters read it back; there are no setters. The longer constructor delegates the seven shared
 * values to the shorter one and then sets the actor id and the membership flag.
 */
package us.zoom.zmsg.model;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * What the chat engine did to a group (channel): the action, the group, and what changed.
 */
public class GroupAction {

    private final int mActionType;
    private final int mActionGroupType;
    @Nullable
    private final String mGroupId;
    @Nullable
    private final String mNewGroupName;
    @Nullable
    private final List<String> mSubGroupIds;
    private final int mMaxAllowed;
    @Nullable
    private final String mReqId;

    public GroupAction(int actionType, int actionGroupType, @Nullable String groupId, @Nullable String newGroupName,
                       @Nullable List<String> subGroupIds, int maxAllowed, @Nullable String reqId) {
        mActionType = actionType;
        mActionGroupType = actionGroupType;
        mGroupId = groupId;
        mNewGroupName = newGroupName;
        // The caller's list is stored as the same reference, so changes the caller makes to it
        // later show through getSubGroupIds.
        mSubGroupIds = subGroupIds;
        mMaxAllowed = maxAllowed;
        mReqId = reqId;
    }

    /** The same, with who acted and whether the signed-in user is among the group's members. */
    public GroupAction(int actionType, int actionGroupType, @Nullable String groupId, @Nullable String newGroupName,
                       @Nullable List<String> subGroupIds, int maxAllowed, @Nullable String reqId,
                       @Nullable String actionOwnerId, boolean meInBuddies) {
        // Java requires this(...) to come first, so the two extra fields can only be assigned
        // after the shared seven are set.
        this(actionType, actionGroupType, groupId, newGroupName, subGroupIds, maxAllowed, reqId);
        mActionOwnerId = actionOwnerId;
        mMeInBuddies = meInBuddies;
    }

    /**
     * These two fields are not final because only the longer constructor assigns them; a record
     * built with the shorter one keeps null and false.
     */
    @Nullable
    private String mActionOwnerId;
    private boolean mMeInBuddies;

    @Nullable public String getActionOwnerId() { return mActionOwnerId; }
    public boolean isMeInBuddies() { return mMeInBuddies; }

    public int getActionType() { return mActionType; }
    public int getActionGroupType() { return mActionGroupType; }
    @Nullable public String getGroupId() { return mGroupId; }
    @Nullable public String getNewGroupName() { return mNewGroupName; }
    @Nullable public List<String> getSubGroupIds() { return mSubGroupIds; }
    public int getMaxAllowed() { return mMaxAllowed; }
    @Nullable public String getReqId() { return mReqId; }
}
