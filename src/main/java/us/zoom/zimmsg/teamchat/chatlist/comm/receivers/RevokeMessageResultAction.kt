package us.zoom.zimmsg.teamchat.chatlist.comm.receivers

internal class RevokeMessageResultAction(
    private val result: Boolean,
    private val receiver: CSLChatListCallReceiver,
    private val sessionId: String,
) : () -> Unit {
    /**
     * Only a successful revoke refreshes the session; false does nothing.
     */
    override fun invoke() {
        if (result) {
            receiver.refreshSession(sessionId, true, true)
        }
    }
}
