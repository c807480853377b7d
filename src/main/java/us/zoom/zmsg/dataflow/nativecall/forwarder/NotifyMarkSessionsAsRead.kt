/*
 * Holds a nullable list of session strings and forwards it as is to Notify_MarkSessionsAsRead on
 * the given CallReceiver.
 */
package us.zoom.zmsg.dataflow.nativecall.forwarder

import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver

internal class NotifyMarkSessionsAsRead(
    private val sessionList: List<String>?
) : Function1<CallReceiver, Unit> {
    override fun invoke(receiver: CallReceiver) {
        receiver.Notify_MarkSessionsAsRead(sessionList)
    }
}
