package us.zoom.zimmsg.teamchat.chatlist.meetingchats

import us.zoom.zmsg.list.AbsFilterBarViewModel
import us.zoom.zmsg.view.mm.ChatListItem

/**
 * The filter and sort state of the meeting chats tab.
 */
class MeetingChatFilterViewModel : AbsFilterBarViewModel<ChatListItem>()
