/*
 * Lists, as default no-op methods, the engine callbacks a chat list may react to, so an
 * implementer overrides only what it needs. NativeCallForwarder and SharedSpaceCallForwarder turn
 * engine listener callbacks into event objects and apply them to a receiver, on the thread the
 * engine's listener runs on. Parameter nullability mirrors the engine listeners', so most lists
 * and ids may arrive as null.
 */
package us.zoom.zmsg.dataflow.nativecall.receiver

import android.os.Bundle
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.ptapp.ZMsgProtos
import us.zoom.zmsg.model.MentionGroupAction
import us.zoom.zmsg.msgapp.MessengerInstance

/**
 * The chat engine's callbacks that a chat list takes in; the forwarders replay one event on it.
 * Each callback does nothing unless the receiver overrides it.
 */
interface CallReceiver {
    /**
     * Neither NativeCallForwarder nor SharedSpaceCallForwarder overrides a listener method of this
     * name. The same holds for Indicate_BuddyAccountStatusChange,
     * Indicate_BuddyGroupMembersUpdated, both NotifyBroadcast methods, NotifyCMCConvert,
     * Notify_ChatSessionMarkUnreadUpdate, notifySubChannelUnreadMsg, onJoinRoom and
     * onMentionGroupAction.
     */
    fun Indicate_AvailableAlert(jid: String, resource: String) {}
    fun Indicate_BuddyAccountStatusChange(jid: String, status: Int) {}
    fun Indicate_BuddyGroupMembersUpdated(groupID: String, jidList: List<String>?) {}
    fun Indicate_BuddyPresenceChanged(jid: String) {}
    fun Indicate_EditMessageResultIml(actionOwner: String, sessionId: String, guid: String, msgTime: Long, serverTime: Long, result: Boolean, messengerInst: MessengerInstance) {}
    fun Indicate_GetContactsPresence(onLines: List<String>?, offlines: List<String>?) {}
    fun Indicate_OnlineBuddies(jidList: List<String>?) {}
    /**
     * fileIds is non-null, unlike the nullable lists of most other callbacks; extras may be null.
     */
    fun Indicate_RevokeMessageResult(actionOwner: String, sessionId: String, guid: String, recallMsgId: String, svr: Long, threadSvr: Long, result: Boolean, fileIds: List<String>, extras: Bundle?, messengerInst: MessengerInstance) {}
    fun NotifyBroadcastDisableFromWeb(broadcastChannelList: List<String>?) {}
    fun NotifyBroadcastEnableFromWeb() {}
    fun NotifyCMCConvert(info: IMProtos.CMCConvertToChannelCallBackInfo) {}
    fun NotifyIndividualChannelStatusDataIsReady(fromLocal: Boolean, result: ZMsgProtos.IndividualChanStatusDataSyncResult) {}
    fun NotifyIndividualChannelStatusUpdate(result: ZMsgProtos.IndividualChanStatusUpdatedResult) {}
    fun NotifySharedSpaceDataUpdated(infos: IMProtos.SharedSpaceDataUpatedInfo?, local: Boolean) {}
    fun NotifySharedSpacePropertyUpdate(result: Int, info: IMProtos.SharedSpacesResultInfo?) {}
    fun Notify_ChatSessionMarkUnreadUpdate(map: IMProtos.SessionMessageInfoMap?) {}
    fun Notify_DBLoadSessionLastMessagesDone(sessionIDs: List<String>?) {}
    fun Notify_MarkSessionsAsRead(sessionList: List<String>?) {}
    fun Notify_UpdateFolder(foldersList: List<IMProtos.PersonalFolderInfo>?) {}
    fun OnCMCUnreadBadgeSettingUpdated() {}
    /**
     * info is non-null here. NativeCallForwarder calls this method directly from a lambda rather
     * than through an event object.
     */
    fun On_DestroyGroup(info: IMProtos.ReducedGroupCallBackInfo) {}
    fun OnChannelsUnreadBadgeSettingUpdated(sessions: List<String>?) {}
    fun OnMUCSettingUpdated(sessions: List<String>?) {}
    fun OnUnreadBadgeSettingUpdated() {}
    fun OnUnreadOnTopSettingUpdated() {}
    fun notifySubChannelUnreadMsg(sessionID: String?, messageID: String?) {}
    fun onBuddyListUpdate() {}
    fun onIndicateInfoUpdatedWithJID(jid: String?) {}
    fun onIndicateMessageReceived(sessionId: String?, senderJid: String?, messageId: String?) {}
    fun onJoinRoom(roomId: String?, errCode: Int) {}
    fun onMentionGroupAction(action: MentionGroupAction, messageId: String) {}
    fun onNotify_ChatSessionListUpdate() {}
    fun onNotify_ChatSessionUnreadUpdate(sessionId: String?) {}
    fun onNotify_ChatSessionUpdate(sessionId: String?) {}
    fun onNotify_MUCGroupInfoUpdatedImpl(groupID: String?) {}
    fun onRemoveBuddy(jid: String?, result: Int) {}
    fun onUnArchiveChannel(result: Int, reqId: String?, channels: List<String>?, msgIds: Map<String, String>?) {}
}
