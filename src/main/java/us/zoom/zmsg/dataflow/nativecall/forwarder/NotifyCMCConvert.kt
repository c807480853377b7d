/*
 * Wraps a non-null IMProtos.CMCConvertToChannelCallBackInfo and hands it to NotifyCMCConvert on
 * the CallReceiver it is applied to.
 */
package us.zoom.zmsg.dataflow.nativecall.forwarder

import com.belrozo.videobox.ptapp.IMProtos
import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver

internal class NotifyCMCConvert(
    private val info: IMProtos.CMCConvertToChannelCallBackInfo
) : Function1<CallReceiver, Unit> {
    override fun invoke(receiver: CallReceiver) {
        receiver.NotifyCMCConvert(info)
    }
}
