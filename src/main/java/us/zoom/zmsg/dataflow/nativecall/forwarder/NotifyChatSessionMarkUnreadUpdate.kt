/*
 * Holds a nullable IMProtos.SessionMessageInfoMap and passes it, null included, to
 * Notify_ChatSessionMarkUnreadUpdate when applied to a CallReceiver.
 */
package us.zoom.zmsg.dataflow.nativecall.forwarder

import com.belrozo.videobox.ptapp.IMProtos
import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver

internal class NotifyChatSessionMarkUnreadUpdate(
    private val map: IMProtos.SessionMessageInfoMap?
) : Function1<CallReceiver, Unit> {
    override fun invoke(receiver: CallReceiver) {
        receiver.Notify_ChatSessionMarkUnreadUpdate(map)
    }
}
