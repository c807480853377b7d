package us.zoom.zimmsg.teamchat.chatlist.starred

import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListDataFilter
import us.zoom.zimmsg.teamchat.chatlist.comm.IMChatListViewModel
import us.zoom.zmsg.eventbus.ZMStarEvent

/**
 * The starred chats tab's list view model: on a star event it loads the starred chats again.
 */
class CLStarredListViewModel(dataFilter: ChatListDataFilter) : IMChatListViewModel(dataFilter) {

    override fun getLogTag(): String = "CLStarredListViewModel"

    fun handleStarEvent(event: ZMStarEvent) {
        getLoader().reload()
    }
}
