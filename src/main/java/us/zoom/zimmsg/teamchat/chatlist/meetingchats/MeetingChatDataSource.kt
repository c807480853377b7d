package us.zoom.zimmsg.teamchat.chatlist.meetingchats

import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListDataFilter
import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListSourceBase
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

/**
 * The rows of the meeting chats tab: of the user's chats, those its filter takes.
 */
class MeetingChatDataSource(dataFilter: ChatListDataFilter) : ChatListSourceBase(dataFilter) {

    override val logTag: String get() = "MeetingChatDataSource"

    override fun getSessionIdList(messenger: ZoomMessenger): List<String> = messenger.getChatSessionIds()
}
