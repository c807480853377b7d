package us.zoom.zimmsg.teamchat.chatlist.comm

import us.zoom.zmsg.list.ChatListAdapter
import us.zoom.zmsg.list.MMListViewModel
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.view.mm.ChatListItem

/**
 * The list view model of a chat list tab: it loads the tab's rows from its data source into the
 * list's [listLoader]. The tab's engine calls reach the list through its receivers, not through here.
 */
open class IMChatListViewModel(protected val dataFilter: ChatListDataFilter) : MMListViewModel<String, ChatListItem>() {

    lateinit var listLoader: ChatListAdapter<String, ChatListItem>

    override fun getLogTag(): String = "IMChatListViewModel"

    override fun getLoader(): ChatListAdapter<String, ChatListItem> = listLoader

    override fun attach(inst: MessengerInstance) {}

    override fun detach(inst: MessengerInstance) {}
}
