package us.zoom.zimmsg.teamchat.chatlist.meetingchats

/**
 * The chat engine's calls that the meeting chats list takes in.
 */
interface MeetingChatCallback {
    fun Notify_MeetingDataChanged()

    fun PMC_NotifyMeetingInfoChanged(groupID: String)
}
