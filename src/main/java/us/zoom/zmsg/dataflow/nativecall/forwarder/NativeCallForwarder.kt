package us.zoom.zmsg.dataflow.nativecall.forwarder

import android.os.Bundle
import com.belrozo.videobox.ptapp.IMProtos
import us.zoom.zmsg.dataflow.nativecall.CallForwarder
import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.NotificationSettingUI
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener

/**
 * Hands the messenger's and the notification settings' events that a chat list takes in on to its
 * [CallReceiver], each as one event object of this folder.
 */
class NativeCallForwarder(receiver: CallReceiver) : CallForwarder<CallReceiver>(receiver) {

    private val messengerUICallback = object : SimpleZoomMessengerUIListener() {

        override fun Indicate_BuddyPresenceChanged(jid: String) {
            dispatch(IndicateBuddyPresenceChanged(jid))
        }

        override fun Indicate_EditMessageResultIml(actionOwner: String, sessionId: String, guid: String, msgTime: Long, serverTime: Long, result: Boolean, messengerInst: MessengerInstance) {
            dispatch(IndicateEditMessageResultIml(actionOwner, sessionId, guid, msgTime, serverTime, result, messengerInst))
        }

        override fun Indicate_GetContactsPresence(onLines: List<String>?, offlines: List<String>?) {
            dispatch(IndicateGetContactsPresence(onLines, offlines))
        }

        override fun Indicate_OnlineBuddies(jidList: List<String>?) {
            dispatch(IndicateOnlineBuddies(jidList))
        }

        override fun Indicate_RevokeMessageResult(actionOwner: String, sessionId: String, guid: String, recallMsgId: String, svr: Long, threadSvr: Long, result: Boolean, fileIds: List<String>, extras: Bundle?, messengerInst: MessengerInstance) {
            dispatch(IndicateRevokeMessageResult(actionOwner, sessionId, guid, recallMsgId, svr, threadSvr, result, fileIds, extras, messengerInst))
        }

        override fun Notify_DBLoadSessionLastMessagesDone(sessionIDs: List<String>?) {
            dispatch(NotifyDBLoadSessionLastMessagesDone(sessionIDs))
        }

        override fun Notify_MarkSessionsAsRead(sessionList: List<String>?) {
            dispatch(NotifyMarkSessionsAsRead(sessionList))
        }

        override fun Notify_UpdateFolder(foldersList: List<IMProtos.PersonalFolderInfo>?) {
            dispatch(NotifyUpdateFolder(foldersList))
        }

        override fun On_DestroyGroup(info: IMProtos.ReducedGroupCallBackInfo) {
            dispatch { it.On_DestroyGroup(info) }
        }

        override fun onBuddyListUpdate() {
            dispatch(BuddyListUpdate())
        }

        override fun onIndicateInfoUpdatedWithJID(jid: String?) {
            dispatch(MMChatListCallForwarderMessengerUICallbackOnIndicateInfoUpdatedWithJID(jid))
        }

        override fun onIndicateMessageReceived(sessionId: String?, senderJid: String?, messageId: String?) {
            dispatch(MMChatListCallForwarderMessengerUICallbackOnIndicateMessageReceived(sessionId, senderJid, messageId))
        }

        override fun onNotify_ChatSessionListUpdate() {
            dispatch(MMChatListCallForwarderMessengerUICallbackOnNotifyChatSessionListUpdate)
        }

        override fun onNotify_ChatSessionUnreadUpdate(sessionId: String?) {
            dispatch(MMChatListCallForwarderMessengerUICallbackOnNotifyChatSessionUnreadUpdate(sessionId))
        }

        override fun onNotify_ChatSessionUpdate(sessionId: String?) {
            dispatch(MMChatListCallForwarderMessengerUICallbackOnNotifyChatSessionUpdate(sessionId))
        }

        override fun onNotify_MUCGroupInfoUpdatedImpl(groupID: String?) {
            dispatch(MMChatListCallForwarderMessengerUICallbackOnNotifyMUCGroupInfoUpdatedImpl(groupID))
        }

        override fun onRemoveBuddy(jid: String?, result: Int) {
            dispatch(MMChatListCallForwarderMessengerUICallbackOnRemoveBuddy(jid, result))
        }

        override fun onUnArchiveChannel(result: Int, reqId: String?, channels: List<String>?, msgIds: Map<String, String>?) {
            dispatch(MMChatListCallForwarderMessengerUICallbackOnUnArchiveChannel(result, reqId, channels, msgIds))
        }
    }

    private val notificationSettingCallback = object : NotificationSettingUI.SimpleNotificationSettingUIListener() {

        override fun OnUnreadBadgeSettingUpdated() {
            dispatch(MMChatListCallForwarderNotificationSettingCallbackOnUnreadBadgeSettingUpdated)
        }

        override fun OnCMCUnreadBadgeSettingUpdated() {
            dispatch(MMChatListCallForwarderNotificationSettingCallbackOnCMCUnreadBadgeSettingUpdated)
        }

        override fun OnChannelsUnreadBadgeSettingUpdated(sessions: List<String>?) {
            dispatch(MMChatListCallForwarderNotificationSettingCallbackOnChannelsUnreadBadgeSettingUpdated(sessions))
        }

        override fun OnMUCSettingUpdated(sessions: List<String>?) {
            dispatch(MMChatListCallForwarderNotificationSettingCallbackOnMUCSettingUpdated(sessions))
        }

        override fun OnUnreadOnTopSettingUpdated() {
            dispatch(MMChatListCallForwarderNotificationSettingCallbackOnUnreadOnTopSettingUpdated)
        }
    }

    override fun register(inst: MessengerInstance) {
        inst.getMessengerUIListenerMgr().addListener(messengerUICallback)
        NotificationSettingUI.getInstance().addListener(notificationSettingCallback)
    }

    override fun unregister(inst: MessengerInstance) {
        inst.getMessengerUIListenerMgr().removeListener(messengerUICallback)
        NotificationSettingUI.getInstance().removeListener(notificationSettingCallback)
    }
}
