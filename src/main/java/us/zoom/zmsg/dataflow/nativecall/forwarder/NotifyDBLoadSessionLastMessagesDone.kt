/*
 * Keeps a nullable list of session ID strings and forwards it to
 * Notify_DBLoadSessionLastMessagesDone on the CallReceiver it is invoked with.
 */
package us.zoom.zmsg.dataflow.nativecall.forwarder

import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver

internal class NotifyDBLoadSessionLastMessagesDone(
    private val sessionIDs: List<String>?
) : Function1<CallReceiver, Unit> {
    override fun invoke(receiver: CallReceiver) {
        receiver.Notify_DBLoadSessionLastMessagesDone(sessionIDs)
    }
}
