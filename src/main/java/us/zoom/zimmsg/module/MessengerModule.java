package us.zoom.zimmsg.module;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.zmsg.msgapp.MessengerInstance;
import us.zoom.zmsg.ptapp.ZoomMessengerUIListenerMgr;
import us.zoom.zmsg.ptapp.callback.MentionGroupMgrUI;
import us.zoom.zmsg.ptapp.callback.SharedSpaceHelperUI;
import us.zoom.zmsg.ptapp.mgr.MMFileContentMgr;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

/**
 * The team chat's instance of the chat engine: its messenger and the screens that listen to it.
 */
public class MessengerModule implements MessengerInstance {

    private static final MessengerModule INSTANCE = new MessengerModule();

    private final ZoomMessengerUIListenerMgr mListenerMgr = new ZoomMessengerUIListenerMgr();

    private final SharedSpaceHelperUI mSharedSpaceHelperUI = new SharedSpaceHelperUI();

    private final MentionGroupMgrUI mMentionGroupMgrUI = new MentionGroupMgrUI();

    private final us.zoom.zmsg.ptapp.callback.BaseMsgUI mBaseMsgUI = new us.zoom.zmsg.ptapp.callback.BaseMsgUI();

    private final us.zoom.zmsg.ptapp.callback.ZoomGroupInvitationUI mGroupInvitationUI =
            new us.zoom.zmsg.ptapp.callback.ZoomGroupInvitationUI();

    private final us.zoom.zmsg.ptapp.callback.ZoomMessengerGroupUI mGroupUI =
            new us.zoom.zmsg.ptapp.callback.ZoomMessengerGroupUI();

    @NonNull
    public static MessengerModule getInstance() {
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

    /** The callbacks of the engine's external (cloud) contact groups. */
    @NonNull
    public us.zoom.zmsg.ptapp.callback.ZoomMessengerExternalBuddyGroupUI getExternalBuddyGroupUI() {
        return us.zoom.zmsg.ptapp.callback.ZoomMessengerExternalBuddyGroupUI.getInstance();
    }

    @NonNull
    @Override
    public us.zoom.zmsg.ptapp.callback.ZoomMessengerGroupUI getZoomMessengerGroupUI() {
        return mGroupUI;
    }

    /** The team chat's features. */
    @NonNull
    @Override
    public us.zoom.zmsg.msgapp.model.ChatOption getChatOption() {
        return ChatOptionModule.getInstance();
    }

        /** The messenger the engine signed in for the team chat. */
    @Nullable
    @Override
    public ZoomMessenger getZoomMessenger() {
        return ZoomMessenger.getSignedIn();
    }

    /** Whether the chat [sessionId] is one of the announcement (broadcast) chats. */
    public boolean isAnnouncement(@Nullable String sessionId) {
        ZoomMessenger messenger = getZoomMessenger();
        java.util.List<String> broadcasts = messenger != null ? messenger.getBroadcast() : null;
        return sessionId != null && broadcasts != null && broadcasts.contains(sessionId);
    }

    /** The name of the group chat [groupId] as the lists show it; none when the messenger lacks its chat. */
    @Nullable
    public String getGroupTitle(@Nullable android.content.Context context, @Nullable String groupId) {
        us.zoom.zmsg.ptapp.jnibean.ZoomGroup group = getSessionGroup(groupId);
        return group != null ? group.getGroupDisplayName(context) : null;
    }

    /** Whether the group chat [groupId] is a channel. */
    public boolean isRoom(@Nullable String groupId) {
        us.zoom.zmsg.ptapp.jnibean.ZoomGroup group = getSessionGroup(groupId);
        return group != null && group.isRoom();
    }

    /** The group of the chat [groupId]; none when the messenger lacks the chat. */
    @Nullable
    private us.zoom.zmsg.ptapp.jnibean.ZoomGroup getSessionGroup(@Nullable String groupId) {
        ZoomMessenger messenger = getZoomMessenger();
        us.zoom.zmsg.ptapp.jnibean.ZoomChatSession session = messenger != null ? messenger.getSessionById(groupId) : null;
        return session != null ? session.getSessionGroup() : null;
    }

    /** The engine's manager of the chat's files; none while no messenger is signed in. */
    @Nullable
    public MMFileContentMgr getFileContentMgr() {
        ZoomMessenger messenger = getZoomMessenger();
        return messenger != null ? messenger.getFileContentMgr() : null;
    }

    public boolean hasZoomMessenger() {
        return getZoomMessenger() != null;
    }

    /** Team chat shows while there is a messenger to chat through. */
    public boolean isTeamChatEnabled() {
        return hasZoomMessenger() && !isIMDisabled();
    }

    /** Chat is available while team chat is on. */
    public boolean isChatAvailable() {
        return isTeamChatEnabled();
    }

    /** Whether the contact with [jid] can be chatted with: the messenger knows the contact. */
    public boolean isBuddyCanChat(@Nullable String jid) {
        ZoomMessenger messenger = getZoomMessenger();
        return messenger != null && messenger.getBuddyWithJID(jid) != null;
    }

    /** Team chat is off while there is no messenger to chat through. */
    public boolean isIMDisabled() {
        return !hasZoomMessenger();
    }

    /** Whether [jid] is the signed-in user's own jid. */
    public boolean isMyself(@Nullable String jid) {
        return jid != null && jid.equals(getUserInfo().getMySelfJid());
    }

    /** The signed-in user, as the messenger knows them. */
    @NonNull
    public UserInfo getUserInfo() {
        return new UserInfo();
    }

    /** The signed-in user of the team chat's messenger. */
    public class UserInfo {
        /** The user's own jid; none while no messenger is signed in. */
        @Nullable
        public String getMySelfJid() {
            ZoomMessenger messenger = getZoomMessenger();
            us.zoom.zmsg.ptapp.jnibean.ZoomBuddy myself = messenger != null ? messenger.getMyself() : null;
            return myself != null ? myself.getJid() : null;
        }
    }

    @Nullable
    private ZmBuddyProvider buddyProvider;

    private final us.zoom.zmsg.ptapp.trigger.SearchMgr searchMgr = new us.zoom.zmsg.ptapp.trigger.SearchMgr();

    /** The engine's search of the contacts it keeps; none while no messenger is signed in. */
    @Nullable
    public us.zoom.zmsg.ptapp.trigger.SearchMgr getSearchMgr() {
        return hasZoomMessenger() ? searchMgr : null;
    }

    /** The look-up of contacts by jid. */
    @NonNull
    public ZmBuddyProvider getBuddyProvider() {
        if (buddyProvider == null) {
            buddyProvider = new ZmBuddyProvider(this);
        }
        return buddyProvider;
    }

    /** The look-up of contacts by jid, under the name the share picker reads it. */
    @NonNull
    public ZmBuddyProvider getBuddyInfoCache() {
        return getBuddyProvider();
    }

    /** Whether the account hides the inviting of new contacts; nothing is hidden while no messenger is signed in. */
    public static boolean isInviteHidden() {
        ZoomMessenger messenger = INSTANCE.getZoomMessenger();
        return messenger != null && messenger.isInviteHidden();
    }

    /** Whether the user is signed on to their web account, as the sign service's login app tells. */
    public boolean isWebSignedOn() {
        us.zoom.module.api.sign.IZmSignService sign =
                us.zoom.bridge.ServiceBridge.getInstance().getService(us.zoom.module.api.sign.IZmSignService.class);
        us.zoom.module.api.sign.ZmLoginApp loginApp = sign != null ? sign.getLoginApp() : null;
        return loginApp != null && loginApp.isWebSignedOn();
    }
}
