/*
 * Provides the unread-first sort option, with tag "SortUnread" and type 2. Its comparator is
 * created lazily on first access and reused afterwards, and the whole ordering comes from
 * UnreadComparators.compareItems.
 */
package us.zoom.zimmsg.teamchat.chatlist.comm.sort

import java.util.Comparator
import us.zoom.videomeetings.R
import us.zoom.zmsg.list.ChatListSortOption
import us.zoom.zmsg.model.UnreadComparators
import us.zoom.zmsg.view.mm.ChatListItem

class CSLSortUnreadFirst : ChatListSortOption<ChatListItem>() {

    override val titleRes
        get() = R.string.zm_im_chatlist_sort_unread_first_902560

    /**
     * Label and title resolve to the same string resource.
     */
    override val labelRes
        get() = titleRes

    private val comparatorLazy = lazy {
        UnreadFirstComparator()
    }

    override val comparator: Comparator<ChatListItem>
        get() = comparatorLazy.value

    override val tag: String
        get() = "SortUnread"

    override val type: Int
        get() = 2

    private class UnreadFirstComparator : Comparator<ChatListItem> {
        override fun compare(o1: ChatListItem, o2: ChatListItem): Int {
            return UnreadComparators.compareItems(o1, o2)
        }
    }
}
