package us.zoom.zimmsg.teamchat.chatlist.comm.receivers

internal class MsgUpdateCacheAction(
    private val receiver: CSLChatListCallReceiver,
) : (List<String>) -> Unit {
    /**
     * Sessions are refreshed before the unread counts so both agree.
     */
    override fun invoke(it: List<String>) {
        receiver.invokeRefreshSessions(it)
        receiver.invokeRefreshUnreadViewModel()
    }
}
