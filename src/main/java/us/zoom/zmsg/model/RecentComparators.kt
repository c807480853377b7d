package us.zoom.zmsg.model

import us.zoom.zmsg.view.mm.ChatListItem

/**
 * Chat list order by the last message: the newest first; sessions with their last message at the
 * same time in name order.
 */
object RecentComparators {

    @JvmStatic
    fun compareItems(o1: ChatListItem, o2: ChatListItem): Int {
        val byTime = o2.timeStamp.compareTo(o1.timeStamp)
        return if (byTime != 0) byTime else ChatListComparators.compareItems(o1, o2)
    }
}
