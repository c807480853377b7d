package us.zoom.zimmsg.teamchat.chatlist.comm.receivers

internal class BuddyUpdateCacheAction(
    private val receiver: CSLChatListCallReceiver,
) : (List<String>) -> Unit {
    /**
     * Buddy info is updated first so the unread refresh sees it.
     */
    override fun invoke(it: List<String>) {
        receiver.updateBuddiesInfo(it)
        receiver.invokeRefreshUnreadViewModel()
    }
}
