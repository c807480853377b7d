/*
 * Exposes one ZMsgProtos.IndividualChanStatusUpdatedResult as a public property and passes it to
 * NotifyIndividualChannelStatusUpdate on the CallReceiver it is applied to.
 */
package us.zoom.zmsg.dataflow.nativecall.forwarder

import com.belrozo.videobox.ptapp.ZMsgProtos
import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver

internal class NotifyIndividualChannelStatusUpdate(
    val result: ZMsgProtos.IndividualChanStatusUpdatedResult
) : Function1<CallReceiver, Unit> {
    override fun invoke(receiver: CallReceiver) {
        receiver.NotifyIndividualChannelStatusUpdate(result)
    }
}
