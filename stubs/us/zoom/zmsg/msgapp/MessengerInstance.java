// Stand-in for the native chat engine's instance (team chat or in-meeting chat): the engine is not
// part of this build, so an instance has no messenger and is never signed in.
package us.zoom.zmsg.msgapp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.zmsg.ptapp.ZoomMessengerUIListenerMgr;
import us.zoom.zmsg.ptapp.callback.MentionGroupMgrUI;
import us.zoom.zmsg.ptapp.callback.SharedSpaceHelperUI;
import us.zoom.zmsg.ptapp.mm.NotificationSettingMgr;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public interface MessengerInstance {

    /** The listener hubs of the engine's bot message and original-message events, shared by the instances. */
    us.zoom.zmsg.ptapp.callback.ZoomMessageTemplateUI MESSAGE_TEMPLATE_UI = new us.zoom.zmsg.ptapp.callback.ZoomMessageTemplateUI();
    us.zoom.zmsg.ptapp.callback.ZoomNormalMessageSinkUI NORMAL_MESSAGE_SINK_UI = new us.zoom.zmsg.ptapp.callback.ZoomNormalMessageSinkUI();

    @NonNull
    default us.zoom.zmsg.ptapp.callback.ZoomMessageTemplateUI getMessageTemplateUI() {
        return MESSAGE_TEMPLATE_UI;
    }

    @NonNull
    default us.zoom.zmsg.ptapp.callback.ZoomNormalMessageSinkUI getNormalMessageSinkUI() {
        return NORMAL_MESSAGE_SINK_UI;
    }

    default boolean isDeepLink(@Nullable String url) {
        return false;
    }

    @NonNull
    ZoomMessengerUIListenerMgr getMessengerUIListenerMgr();

    @NonNull
    SharedSpaceHelperUI getSharedSpaceHelperUI();

    /** The module's listeners to the engine's mention group changes. */
    @NonNull
    MentionGroupMgrUI getMentionGroupMgrUI();

    /** The listeners of this instance's chat-protocol events. */
    @NonNull
    us.zoom.zmsg.ptapp.callback.BaseMsgUI getBaseMsgUI();

    /** The listeners of this instance's channel-invitation answers. */
    @NonNull
    us.zoom.zmsg.ptapp.callback.ZoomGroupInvitationUI getZoomGroupInvitationUI();

    /** The listeners of what this instance's engine does to channels. */
    @NonNull
    us.zoom.zmsg.ptapp.callback.ZoomMessengerGroupUI getZoomMessengerGroupUI();

    /** The signed-in messenger's notification settings; none without the engine. */
    @Nullable
    default NotificationSettingMgr getNotificationSettingMgr() {
        return null;
    }

    /** The engine's custom emojis; none without the engine. */
    @Nullable
    default us.zoom.zmsg.ptapp.mgr.CustomEmojiProvider getCustomEmojiProvider() {
        return null;
    }

    @Nullable
    default ZoomMessenger getZoomMessenger() {
        return null;
    }

    /** The engine's manager of the channels' scheduled meetings; none without the engine. */
    @Nullable
    default us.zoom.zmsg.ptapp.mgr.ScheduleChannelMeetingMgr getScheduleChannelMeetingMgr() {
        return null;
    }

    /** Whether [jid] is the signed-in user; never while no messenger is signed in. */
    default boolean isMyself(@Nullable String jid) {
        ZoomMessenger messenger = getZoomMessenger();
        us.zoom.zmsg.ptapp.jnibean.ZoomBuddy myself = messenger != null ? messenger.getMyself() : null;
        return jid != null && myself != null && jid.equals(myself.getJid());
    }

    default boolean isSignedIn() {
        return getZoomMessenger() != null;
    }

    /** Whether the account's chat emoji are on; an account option, off while no messenger is signed in. */
    default boolean isChatEmojiEnabled() {
        return false;
    }

    /** Whether the account has the AI Companion on; an account option, off while no messenger is signed in. */
    default boolean isAiCompanionEnabled() {
        return false;
    }

    /** Turns the engine's messages into the text the lists show. */
    @NonNull
    default us.zoom.zmsg.msgapp.MessageFormatter getMessageFormatter() {
        return new us.zoom.zmsg.msgapp.MessageFormatter();
    }

    /** The signed-in user as a contact; none while no messenger is signed in. */
    @Nullable
    default us.zoom.zmsg.model.ZmBuddyMetaInfo getSelfInfo() {
        ZoomMessenger messenger = getZoomMessenger();
        return us.zoom.zmsg.model.ZmBuddyMetaInfo.fromZoomBuddy(messenger != null ? messenger.getMyself() : null, this);
    }

    /** What the module tells of the engine's messages (whose they are). */
    @NonNull
    default us.zoom.zmsg.msgapp.MessageHelper getMessageHelper() {
        return new us.zoom.zmsg.msgapp.MessageHelper(this);
    }

    /** The features the module offers the shared chat screens; none named here. */
    @Nullable
    default us.zoom.zmsg.msgapp.model.ChatOption getChatOption() {
        return null;
    }
}
