/*
 * The in-meeting chat's single MessengerInstance, created when the class loads. It holds one
 * listener manager and five UI callback objects, each created once and final. Every getter returns
 * its own field, so screens and the engine that reach them through this instance share the same
 * objects. MeetingNavContext also reads its notification settings through this instance.
 */
package us.zoom.zmeetingmsg.model.msg;

import androidx.annotation.NonNull;

import us.zoom.zmsg.msgapp.MessengerInstance;
import us.zoom.zmsg.ptapp.ZoomMessengerUIListenerMgr;
import us.zoom.zmsg.ptapp.callback.MentionGroupMgrUI;
import us.zoom.zmsg.ptapp.callback.SharedSpaceHelperUI;

/**
 * The in-meeting chat's instance of the chat engine: its messenger and the screens that listen to it.
 */
public class MeetingMessengerInst implements MessengerInstance {

    /**
     * This instance is created eagerly when the class loads, so getInstance needs no locking and
     * never returns null.
     */
    private static final MeetingMessengerInst INSTANCE = new MeetingMessengerInst();

    /**
     * The one listener manager for the meeting chat; because the field is final, anything
     * registered on it stays on the same object.
     */
    private final ZoomMessengerUIListenerMgr mListenerMgr = new ZoomMessengerUIListenerMgr();

    private final SharedSpaceHelperUI mSharedSpaceHelperUI = new SharedSpaceHelperUI();

    private final MentionGroupMgrUI mMentionGroupMgrUI = new MentionGroupMgrUI();

    /**
     * This and the two fields below use fully qualified type names instead of imports, so they are
     * written out in full here.
     */
    private final us.zoom.zmsg.ptapp.callback.BaseMsgUI mBaseMsgUI = new us.zoom.zmsg.ptapp.callback.BaseMsgUI();

    private final us.zoom.zmsg.ptapp.callback.ZoomGroupInvitationUI mGroupInvitationUI =
            new us.zoom.zmsg.ptapp.callback.ZoomGroupInvitationUI();

    private final us.zoom.zmsg.ptapp.callback.ZoomMessengerGroupUI mGroupUI =
            new us.zoom.zmsg.ptapp.callback.ZoomMessengerGroupUI();

    @NonNull
    public static MeetingMessengerInst getInstance() {
        return INSTANCE;
    }

    @NonNull
    @Override
    public ZoomMessengerUIListenerMgr getMessengerUIListenerMgr() {
        return mListenerMgr;
    }

    @NonNull
    @Override
    public SharedSpaceHelperUI getSharedSpaceHelperUI() {
        return mSharedSpaceHelperUI;
    }

    @NonNull
    @Override
    public MentionGroupMgrUI getMentionGroupMgrUI() {
        return mMentionGroupMgrUI;
    }

    @NonNull
    @Override
    public us.zoom.zmsg.ptapp.callback.BaseMsgUI getBaseMsgUI() {
        return mBaseMsgUI;
    }

    @NonNull
    @Override
    public us.zoom.zmsg.ptapp.callback.ZoomGroupInvitationUI getZoomGroupInvitationUI() {
        return mGroupInvitationUI;
    }

    @NonNull
    @Override
    public us.zoom.zmsg.ptapp.callback.ZoomMessengerGroupUI getZoomMessengerGroupUI() {
        return mGroupUI;
    }
}
