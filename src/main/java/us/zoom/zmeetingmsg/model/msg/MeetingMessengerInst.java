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

    private static final MeetingMessengerInst INSTANCE = new MeetingMessengerInst();

    private final ZoomMessengerUIListenerMgr mListenerMgr = new ZoomMessengerUIListenerMgr();

    private final SharedSpaceHelperUI mSharedSpaceHelperUI = new SharedSpaceHelperUI();

    private final MentionGroupMgrUI mMentionGroupMgrUI = new MentionGroupMgrUI();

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
}
