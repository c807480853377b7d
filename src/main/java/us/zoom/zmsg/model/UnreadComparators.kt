package us.zoom.zmsg.model

import us.zoom.zmsg.view.mm.ChatListItem

/**
 * Chat list order with the sessions that have unread messages first, each part newest first.
 */
object UnreadComparators {

    @JvmStatic
    fun compareItems(o1: ChatListItem, o2: ChatListItem): Int {
        val byUnread = (o2.unreadCount > 0).compareTo(o1.unreadCount > 0)
        return if (byUnread != 0) byUnread else RecentComparators.compareItems(o1, o2)
    }
}
