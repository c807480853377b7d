package us.zoom.zimmsg.teamchat.chatlist.comm

import com.belrozo.videobox.ptapp.ZMsgProtos
import us.zoom.zmsg.dataflow.nativecall.NativeCallListener
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zmsg.view.mm.ChatListItem

/**
 * Brings a chat list's rows in line with the engine when its calls come in: each receiver of the
 * list's calls is one of these, working on the list's [dataStore].
 */
abstract class IMChatListOperator(protected val dataStore: ChatListDataStore) : NativeCallListener {

    protected val messenger: ZoomMessenger?
        get() = dataStore.messengerInst.getZoomMessenger()

    /**
     * Redraws the row of [sessionId]; with [reload] it first reads the session again from the
     * engine (the row leaves the list when the engine no longer has it), with [refreshUnread] the
     * unread total is counted again after.
     */
    fun refreshSession(sessionId: String, reload: Boolean, refreshUnread: Boolean) {
        if (reload) {
            reloadSession(sessionId)
        }
        dataStore.notifyUpdated(listOf(sessionId))
        if (refreshUnread) {
            invokeRefreshUnreadViewModel()
        }
    }

    /** Reads each of [sessionIds] again from the engine and redraws their rows at once. */
    fun invokeRefreshSessions(sessionIds: List<String>) {
        sessionIds.forEach { reloadSession(it) }
        dataStore.notifyUpdated(sessionIds)
    }

    /** Counts the unread messages over all rows again. */
    fun invokeRefreshUnreadViewModel() {
        dataStore.notifyUnreadCount(dataStore.getItems().sumOf { it.unreadCount })
    }

    /** Takes the engine's values of [session] into its row, adding the row if the list lacks it. */
    fun updateItemForSession(session: ZoomChatSession) {
        val item = dataStore.get(session.sessionId) ?: ChatListItem(session.sessionId).also { dataStore.put(it) }
        item.isGroup = session.isGroup
        item.unreadCount = session.unreadMessageCount
    }

    /** Retitles the one-to-one chats with the contacts [jids] by the names the engine now has. */
    fun updateBuddiesInfo(jids: List<String>) {
        val messenger = messenger ?: return
        val updated = jids.filter { jid ->
            val item = dataStore.get(jid) ?: return@filter false
            val name = messenger.getBuddyWithJID(jid)?.screenName ?: return@filter false
            item.title = name
            true
        }
        if (updated.isNotEmpty()) {
            dataStore.notifyUpdated(updated)
        }
    }

    /** Whether the list holds a row of [sessionId]. */
    fun hasCachedSession(sessionId: String): Boolean = dataStore.contains(sessionId)

    /** Reads the channels whose badges changed again from the engine. */
    fun invokeRefreshBadges(badges: List<ZMsgProtos.BadgeItemInfo>) {
        invokeRefreshSessions(badges.map { it.sessionId })
    }

    private fun reloadSession(sessionId: String) {
        val messenger = messenger ?: return
        val session = messenger.getSessionById(sessionId)
        if (session == null) {
            dataStore.remove(sessionId)
        } else {
            updateItemForSession(session)
        }
    }
}
