package us.zoom.zimmsg.teamchat.chatlist.comm.receivers

import com.belrozo.videobox.ptapp.IMProtos

internal class DestroyGroupAction(
    private val info: IMProtos.ReducedGroupCallBackInfo,
    private val receiver: CSLChatListCallReceiver,
) : () -> Unit {
    override fun invoke() {
        // Only a result of 0 triggers the cached-session check for the group.
        if (info.result == 0) {
            receiver.hasCachedSession(info.groupID)
        }
    }
}
