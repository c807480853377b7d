package us.zoom.zimmsg.teamchat.chatlist.comm.receivers

import com.belrozo.videobox.ptapp.ZMsgProtos

internal class IndividualChannelStatusAction(
    private val result: ZMsgProtos.IndividualChanStatusUpdatedResult,
    private val receiver: CSLChatListCallReceiver,
) : () -> Unit {
    override fun invoke() {
        // Badges change only when result is 0; other values leave them untouched.
        if (result.result == 0) {
            receiver.invokeRefreshBadges(result.newBadgeItemInfosList)
        }
    }
}
