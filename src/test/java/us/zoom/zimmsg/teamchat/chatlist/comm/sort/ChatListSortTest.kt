/*
 * Checks the three chat list orders by sorting one fixed list of five items with each comparator
 * and comparing the session ids that result.
 */
package us.zoom.zimmsg.teamchat.chatlist.comm.sort

import org.junit.Assert.assertEquals
import org.junit.Test
import us.zoom.zmsg.view.mm.ChatListItem

class ChatListSortTest {

    /**
     * Timestamps, unread counts and the pinned and prioritized flags differ from item to item, so
     * each comparator's rules decide where the items land.
     */
    private val items = listOf(
        ChatListItem("a", title = "Zoe", timeStamp = 30),
        ChatListItem("b", title = "anna", timeStamp = 10, unreadCount = 2),
        ChatListItem("c", title = "Bob", timeStamp = 20, pinned = true),
        ChatListItem("d", title = "Carl", timeStamp = 9, prioritized = true),
        ChatListItem("e", title = "Dan", timeStamp = 5, prioritized = true),
    )

    @Test
    fun alphabeticalPutsPrioritizedOldestFirstThenPinnedThenNamesRegardlessOfCase() {
        val sorted = items.sortedWith(CSLSortAlphabetical().comparator).map { it.sessionId }
        // Traced: prioritized items come first, e (5) before d (9). Pinned c follows. Then "anna"
        // comes before "Zoe" because letter case is ignored.
        assertEquals(listOf("e", "d", "c", "b", "a"), sorted)
    }

    @Test
    fun recentIsNewestFirstAndUnreadFirstPutsUnreadSessionsAheadOfTheRest() {
        val recent = items.sortedWith(CSLSortRecent().comparator).map { it.sessionId }
        // Newest first by timestamp: a 30, c 20, b 10, d 9, e 5.
        assertEquals(listOf("a", "c", "b", "d", "e"), recent)
        val unreadFirst = items.sortedWith(CSLSortUnreadFirst().comparator).map { it.sessionId }
        // Only b has unread messages, so it moves to the front. The rest keep the newest-first
        // order a, c, d, e.
        assertEquals(listOf("b", "a", "c", "d", "e"), unreadFirst)
    }
}
