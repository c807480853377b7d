/*
 * Stores a nullable IMProtos.SharedSpaceDataUpatedInfo and a local flag, and when invoked calls
 * the receiver's NotifySharedSpaceDataUpdated with them, passing the info object itself.
 */
package us.zoom.zmsg.dataflow.nativecall.forwarder

import com.belrozo.videobox.ptapp.IMProtos
import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver

internal class MMChatListCallForwarderSharedSpaceUICallbackNotifySharedSpaceDataUpdated(
    private val infos: IMProtos.SharedSpaceDataUpatedInfo?,
    private val local: Boolean
) : Function1<CallReceiver, Unit> {

    override fun invoke(receiver: CallReceiver) {
        receiver.NotifySharedSpaceDataUpdated(infos, local)
    }

}
