package us.zoom.zimmsg.teamchat.chatlist.dm

import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListDataFilter
import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListSourceBase
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

/**
 * The rows of the direct messages tab: of the user's chats, those its filter takes.
 */
class CLDMsDataSource(dataFilter: ChatListDataFilter) : ChatListSourceBase(dataFilter) {

    override val logTag: String get() = "CLDMsDataSource"

    override fun getSessionIdList(messenger: ZoomMessenger): List<String> = messenger.getChatSessionIds()
}
