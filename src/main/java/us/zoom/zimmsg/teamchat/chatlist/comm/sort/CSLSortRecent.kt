/*
 * Provides the recent sort option, with tag "SortRecent" and type 1. Its comparator is created
 * lazily on first access and reused afterwards, and the whole ordering comes from
 * RecentComparators.compareItems.
 */
package us.zoom.zimmsg.teamchat.chatlist.comm.sort

import java.util.Comparator
import us.zoom.videomeetings.R
import us.zoom.zmsg.list.ChatListSortOption
import us.zoom.zmsg.model.RecentComparators
import us.zoom.zmsg.view.mm.ChatListItem

class CSLSortRecent : ChatListSortOption<ChatListItem>() {

    override val titleRes
        get() = R.string.zm_im_chatlist_sort_recent_902560

    /**
     * Label and title resolve to the same string resource.
     */
    override val labelRes
        get() = titleRes

    private val comparatorLazy = lazy {
        RecentComparator()
    }

    override val comparator: Comparator<ChatListItem>
        get() = comparatorLazy.value

    override val tag: String
        get() = "SortRecent"

    override val type: Int
        get() = 1

    private class RecentComparator : Comparator<ChatListItem> {
        override fun compare(o1: ChatListItem, o2: ChatListItem): Int {
            return RecentComparators.compareItems(o1, o2)
        }
    }
}
