package us.zoom.zmsg.model

import java.text.Collator
import us.zoom.zmsg.view.mm.ChatListItem

/**
 * Chat list order by name, as the user's language sorts names; sessions of the same name keep a
 * fixed order by their id.
 */
object ChatListComparators {

    @JvmStatic
    fun compareItems(o1: ChatListItem, o2: ChatListItem): Int {
        val byName = Collator.getInstance().compare(o1.title, o2.title)
        return if (byName != 0) byName else o1.sessionId.compareTo(o2.sessionId)
    }
}
