/*
 * Builds a chat list sort option whose comparator is assembled once, lazily, from nested wrappers.
 * The wrappers apply a prioritized check first, then a timestamp tie-breaker, then a pinned
 * tie-breaker, and finally a name comparison through ChatListComparators. Each wrapper asks its
 * delegate first and decides only when the delegate returns 0, so earlier rules always override
 * later ones.
 */
package us.zoom.zimmsg.teamchat.chatlist.comm.sort

import java.util.Comparator
import us.zoom.videomeetings.R
import us.zoom.zmsg.list.ChatListSortOption
import us.zoom.zmsg.model.ChatListComparators
import us.zoom.zmsg.view.mm.ChatListItem

class CSLSortAlphabetical : ChatListSortOption<ChatListItem>() {

    override val titleRes
        get() = R.string.zm_im_chatlist_sort_alphabetical_902560

    override val labelRes
        get() = titleRes

    private val nameComparator = AlphabeticalNameComparator()

    // Prioritized items first (ordered by timestamp), then pinned items, then by name.
    private val comparatorLazy = lazy {
        // The nesting reads inside out: PinnedTieBreaker wraps TimeStampTieBreaker, which wraps
        // PrioritizedFirstComparator, so pinned state is checked only after both prioritized state
        // and timestamp tie.
        PrioritizedFirstComparator().run {
            TimeStampTieBreaker(this).run {
                PinnedTieBreaker(this)
            }
        }.thenComparing(nameComparator)
    }

    override val comparator: Comparator<ChatListItem>
        get() = comparatorLazy.value

    override val tag: String
        get() = "SortAlphabetical"

    override val type: Int
        get() = 3

    private class PinnedTieBreaker(
        private val delegate: Comparator<ChatListItem>
    ) : Comparator<ChatListItem> {

        override fun compare(o1: ChatListItem, o2: ChatListItem): Int {
            val result = delegate.compare(o1, o2)
            if (result != 0) return result

            // The operands are swapped so that true sorts before false: a pinned o1 against an
            // unpinned o2 gives false.compareTo(true), which is negative and puts o1 first.
            return (o2.isPinned()).compareTo(o1.isPinned())
        }
    }

    private class TimeStampTieBreaker(
        private val delegate: Comparator<ChatListItem>
    ) : Comparator<ChatListItem> {

        override fun compare(o1: ChatListItem, o2: ChatListItem): Int {
            val result = delegate.compare(o1, o2)
            if (result != 0) return result

            // Two non-prioritized items both map to 0 and stay tied; prioritized pairs sort by
            // ascending timeStamp, for example 100 before 200.
            val t1: Comparable<*> = if (o1.isPrioritized()) o1.timeStamp else 0
            val t2: Comparable<*> = if (o2.isPrioritized()) o2.timeStamp else 0

            return compareValues(t1, t2)
        }
    }

    private class AlphabeticalNameComparator : Comparator<ChatListItem> {
        override fun compare(o1: ChatListItem, o2: ChatListItem): Int {
            return ChatListComparators.compareItems(o1, o2)
        }
    }

    private class PrioritizedFirstComparator : Comparator<ChatListItem> {
        override fun compare(o1: ChatListItem, o2: ChatListItem): Int {
            return compareValues(o2.isPrioritized(), o1.isPrioritized())
        }
    }
}
