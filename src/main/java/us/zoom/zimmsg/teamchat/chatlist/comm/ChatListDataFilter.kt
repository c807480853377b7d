package us.zoom.zimmsg.teamchat.chatlist.comm

import us.zoom.zmsg.list.ChatListSortOption
import us.zoom.zmsg.list.ListFilter
import us.zoom.zmsg.list.ListSort
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zmsg.view.mm.ChatListItem

/**
 * Which of the engine's chats a chat list tab shows ([accept]), and the filter and sort the user
 * picked on it, which [apply] puts on its rows.
 */
abstract class ChatListDataFilter {

    var filter: ListFilter<ChatListItem>? = null

    var sort: ListSort<ChatListItem>? = null

    /** Whether the tab shows [session]. */
    abstract fun accept(session: ZoomChatSession, messenger: ZoomMessenger): Boolean

    /** The rows the picked filter keeps, in the picked sort's order (else as they came). */
    fun apply(items: List<ChatListItem>): List<ChatListItem> {
        val kept = filter?.let { f -> items.filter { f.accept(it) } } ?: items
        val comparator = (sort as? ChatListSortOption<ChatListItem>)?.comparator ?: return kept
        return kept.sortedWith(comparator)
    }
}
