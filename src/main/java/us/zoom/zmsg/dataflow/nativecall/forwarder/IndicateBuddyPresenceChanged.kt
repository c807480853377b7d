/*
 * Carries a single jid and forwards it to Indicate_BuddyPresenceChanged on the CallReceiver it is
 * invoked with.
 */
package us.zoom.zmsg.dataflow.nativecall.forwarder

import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver

internal class IndicateBuddyPresenceChanged(
    private val jid: String
) : Function1<CallReceiver, Unit> {
    override fun invoke(receiver: CallReceiver) {
        receiver.Indicate_BuddyPresenceChanged(jid)
    }
}
