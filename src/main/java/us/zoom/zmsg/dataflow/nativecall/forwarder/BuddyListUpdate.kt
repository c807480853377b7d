/*
 * Stateless function object that calls onBuddyListUpdate on whatever CallReceiver it is applied
 * to.
 */
package us.zoom.zmsg.dataflow.nativecall.forwarder

import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver

internal class BuddyListUpdate : Function1<CallReceiver, Unit> {
    override fun invoke(receiver: CallReceiver) {
        receiver.onBuddyListUpdate()
    }
}
