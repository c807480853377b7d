package us.zoom.zimmsg.teamchat.chatlist.meetingchats

import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListDataFilter
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

/**
 * The meeting chats tab shows the chats of meetings.
 */
class MeetingChatDataFilter : ChatListDataFilter() {
    override fun accept(session: ZoomChatSession, messenger: ZoomMessenger): Boolean =
        messenger.isMeetingChat(session.sessionId)
}
