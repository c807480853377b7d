/*
 * Stateless function object that calls NotifyBroadcastEnableFromWeb with no arguments on the
 * CallReceiver it receives.
 */
package us.zoom.zmsg.dataflow.nativecall.forwarder

import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver

internal class NotifyBroadcastEnableFromWeb : Function1<CallReceiver, Unit> {
    override fun invoke(receiver: CallReceiver) {
        receiver.NotifyBroadcastEnableFromWeb()
    }
}
