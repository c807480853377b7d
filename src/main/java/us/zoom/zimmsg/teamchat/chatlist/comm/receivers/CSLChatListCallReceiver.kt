/*
 * Turns the messenger's native calls about chats into updates of the chat list's rows in the
 * shared data store. Most calls build a new action object over this receiver as the operator and
 * invoke it once. Chat session and unread updates refresh one row. Unread badge setting changes
 * re-notify the rows that a predicate picks, then refresh the unread count.
 */
package us.zoom.zimmsg.teamchat.chatlist.comm.receivers

import android.os.Bundle
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.ptapp.ZMsgProtos
import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListDataStore
import us.zoom.zimmsg.teamchat.chatlist.comm.IMChatListOperator
import us.zoom.zmsg.dataflow.nativecall.NativeCallHandler
import us.zoom.zmsg.dataflow.nativecall.forwarder.NativeCallForwarder
import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver
import us.zoom.zmsg.msgapp.MessengerInstance

/**
 * Takes the messenger's calls about the chats of a chat list and brings the list's rows in line.
 */
class CSLChatListCallReceiver(dataStore: ChatListDataStore) : IMChatListOperator(dataStore), CallReceiver {

    /**
     * Created on first request and then reused, so every handler request returns the same
     * forwarder over this receiver.
     */
    private val forwarder by lazy { NativeCallForwarder(this) }

    override fun getNativeCallHandler(): NativeCallHandler {
        return forwarder
    }

    override fun Indicate_RevokeMessageResult(actionOwner: String, sessionId: String, guid: String, recallMsgId: String, svr: Long, threadSvr: Long, result: Boolean, fileIds: List<String>, extras: Bundle?, messengerInst: MessengerInstance) {
        // Only the result flag and session id reach the action; the message, thread and file ids
        // are not used here.
        RevokeMessageResultAction(result, this, sessionId).invoke()
    }

    override fun On_DestroyGroup(info: IMProtos.ReducedGroupCallBackInfo) {
        DestroyGroupAction(info, this).invoke()
    }

    override fun NotifyIndividualChannelStatusUpdate(result: ZMsgProtos.IndividualChanStatusUpdatedResult) {
        IndividualChannelStatusAction(result, this).invoke()
    }

    /**
     * A null list becomes an empty one, so the cache action always gets a list.
     */
    override fun Notify_DBLoadSessionLastMessagesDone(sessionIDs: List<String>?) {
        MsgUpdateCacheAction(this).invoke(sessionIDs.orEmpty())
    }

    override fun Notify_MarkSessionsAsRead(sessionList: List<String>?) {
        MsgUpdateCacheAction(this).invoke(sessionList.orEmpty())
    }

    /**
     * A null session id gives an empty list rather than a list holding null.
     */
    override fun onIndicateMessageReceived(sessionId: String?, senderJid: String?, messageId: String?) {
        MsgUpdateCacheAction(this).invoke(listOfNotNull(sessionId))
    }

    override fun onIndicateInfoUpdatedWithJID(jid: String?) {
        BuddyUpdateCacheAction(this).invoke(listOfNotNull(jid))
    }

    /**
     * Null ids are dropped, and the same refresh call serves both the session update and the
     * unread update.
     */
    override fun onNotify_ChatSessionUpdate(sessionId: String?) {
        sessionId?.let { refreshSession(it, true, true) }
    }

    override fun onNotify_ChatSessionUnreadUpdate(sessionId: String?) {
        sessionId?.let { refreshSession(it, true, true) }
    }

    /**
     * False selects the general badge setting; the CMC callback below passes true.
     */
    override fun OnUnreadBadgeSettingUpdated() {
        applyUnreadBadgeSetting(false)
    }

    override fun OnCMCUnreadBadgeSettingUpdated() {
        applyUnreadBadgeSetting(true)
    }

    /**
     * Returns without notifying while no messenger or notification settings manager is available.
     * Otherwise the predicate, given which setting changed and the current show-unread-badge
     * value, picks the store's rows to re-notify, and the unread view model is refreshed after
     * them.
     */
    private fun applyUnreadBadgeSetting(isCmcSetting: Boolean) {
        val messenger = messenger ?: return
        val mgr = dataStore.messengerInst.getNotificationSettingMgr() ?: return
        val predicate = UnreadBadgeSettingPredicate(isCmcSetting, mgr.isShowUnreadBadge, mgr, messenger, this)
        dataStore.notifyUpdated(dataStore.getItems().filter(predicate).map { it.sessionId })
        invokeRefreshUnreadViewModel()
    }
}
