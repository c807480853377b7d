/*
 * Exposes a fromLocal flag and a ZMsgProtos sync result as public properties and forwards both,
 * flag first, to NotifyIndividualChannelStatusDataIsReady when applied to a CallReceiver.
 */
package us.zoom.zmsg.dataflow.nativecall.forwarder

import com.belrozo.videobox.ptapp.ZMsgProtos
import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver

internal class NotifyIndividualChannelStatusDataIsReady(
    val fromLocal: Boolean,
    val result: ZMsgProtos.IndividualChanStatusDataSyncResult
) : Function1<CallReceiver, Unit> {
    override fun invoke(receiver: CallReceiver) {
        receiver.NotifyIndividualChannelStatusDataIsReady(fromLocal, result)
    }
}
