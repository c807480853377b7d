/*
 * Captures a jid and a resource at construction and passes both unchanged to
 * Indicate_AvailableAlert on the CallReceiver it is applied to.
 */
package us.zoom.zmsg.dataflow.nativecall.forwarder

import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver

internal class IndicateAvailableAlert(
    private val jid: String,
    private val resource: String
) : Function1<CallReceiver, Unit> {
    override fun invoke(receiver: CallReceiver) {
        receiver.Indicate_AvailableAlert(jid, resource)
    }
}
