package us.zoom.zimmsg.teamchat.chatlist.all

import us.zoom.zmsg.list.AbsFilterBarViewModel
import us.zoom.zmsg.view.mm.ChatListItem

/**
 * The filter and sort state of the all-chats tab.
 */
class CLAllFilterViewModel : AbsFilterBarViewModel<ChatListItem>() {

    /** Hands the picked filter to the list again, so the list is filtered anew. */
    fun refreshFilterState() {
        filterState.value = filterState.value
    }
}
