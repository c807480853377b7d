package us.zoom.zimmsg.teamchat.chatlist.meetingchats

/**
 * Returns the meeting chat fragment's class name, ignoring its argument.
 */
object CLMeetingChatFragmentClassName : (Any?)->String {

    override operator fun invoke(p1: Any?): String {
        return CLMeetingChatFragment::class.java.name
    }
}
