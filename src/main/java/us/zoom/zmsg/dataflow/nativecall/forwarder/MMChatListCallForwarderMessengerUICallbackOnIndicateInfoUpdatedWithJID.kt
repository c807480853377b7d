/*
 * Stores a nullable jid when constructed and, when applied to a CallReceiver, passes it unchanged
 * to onIndicateInfoUpdatedWithJID.
 */
package us.zoom.zmsg.dataflow.nativecall.forwarder

import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver

internal class MMChatListCallForwarderMessengerUICallbackOnIndicateInfoUpdatedWithJID(private val jid: String?) : Function1<CallReceiver, Unit> {

    override fun invoke(receiver: CallReceiver) {
        receiver.onIndicateInfoUpdatedWithJID(jid)
    }

}
