/*
 * Holds a jid and an integer status and forwards them unchanged to
 * Indicate_BuddyAccountStatusChange on the CallReceiver it is invoked with.
 */
package us.zoom.zmsg.dataflow.nativecall.forwarder

import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver

internal class IndicateBuddyAccountStatusChange(
    private val jid: String,
    private val status: Int
) : Function1<CallReceiver, Unit> {
    override fun invoke(receiver: CallReceiver) {
        receiver.Indicate_BuddyAccountStatusChange(jid, status)
    }
}
