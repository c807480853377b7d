package us.zoom.zimmsg.teamchat.chatlist.comm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.view.mm.ChatListItem

/**
 * The rows of one chat list by session id, in the order they came in, and what the list observes of
 * them: the sessions whose rows changed and the unread total. The engine's calls reach it on any
 * thread, so the rows are guarded and the observed values are posted.
 */
class ChatListDataStore(val messengerInst: MessengerInstance) {

    private val items = LinkedHashMap<String, ChatListItem>()

    private val mutableUpdatedSessions = MutableLiveData<List<String>>()

    private val mutableUnreadCount = MutableLiveData<Int>()

    /** The sessions whose rows changed last; the list redraws them. */
    val updatedSessions: LiveData<List<String>> get() = mutableUpdatedSessions

    /** The unread messages over all rows. */
    val unreadCount: LiveData<Int> get() = mutableUnreadCount

    @Synchronized
    fun get(sessionId: String): ChatListItem? = items[sessionId]

    @Synchronized
    fun contains(sessionId: String): Boolean = items.containsKey(sessionId)

    @Synchronized
    fun put(item: ChatListItem) {
        items[item.sessionId] = item
    }

    @Synchronized
    fun remove(sessionId: String): ChatListItem? = items.remove(sessionId)

    @Synchronized
    fun getItems(): List<ChatListItem> = items.values.toList()

    fun notifyUpdated(sessionIds: List<String>) {
        mutableUpdatedSessions.postValue(sessionIds)
    }

    fun notifyUnreadCount(count: Int) {
        mutableUnreadCount.postValue(count)
    }
}
