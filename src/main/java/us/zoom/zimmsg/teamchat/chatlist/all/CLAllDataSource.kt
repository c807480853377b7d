package us.zoom.zimmsg.teamchat.chatlist.all

import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListDataFilter
import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListSourceBase
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

/**
 * The rows of the all-chats tab: of the user's chats, those its filter takes.
 */
class CLAllDataSource(dataFilter: ChatListDataFilter) : ChatListSourceBase(dataFilter) {

    override val logTag: String get() = "CLAllDataSource"

    override fun getSessionIdList(messenger: ZoomMessenger): List<String> = messenger.getChatSessionIds()
}
