/*
 * Captures an integer result and a nullable IMProtos.SharedSpacesResultInfo and replays them, in
 * that order, as a NotifySharedSpacePropertyUpdate call on the given CallReceiver.
 */
package us.zoom.zmsg.dataflow.nativecall.forwarder

import com.belrozo.videobox.ptapp.IMProtos
import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver

internal class MMChatListCallForwarderSharedSpaceUICallbackNotifySharedSpacePropertyUpdate(
    private val result: Int,
    private val info: IMProtos.SharedSpacesResultInfo?
) : Function1<CallReceiver, Unit> {

    override fun invoke(receiver: CallReceiver) {
        receiver.NotifySharedSpacePropertyUpdate(result, info)
    }

}
