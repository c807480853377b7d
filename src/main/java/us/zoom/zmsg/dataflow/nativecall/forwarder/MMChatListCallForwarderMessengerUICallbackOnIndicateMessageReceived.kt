/*
 * Holds three nullable ids and, when applied to a CallReceiver, hands them to one
 * onIndicateMessageReceived call in constructor order, with nulls passed straight through.
 */
package us.zoom.zmsg.dataflow.nativecall.forwarder

import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver

internal class MMChatListCallForwarderMessengerUICallbackOnIndicateMessageReceived(private val sessionId: String?, private val senderJid: String?, private val messageId: String?) : Function1<CallReceiver, Unit> {

    override fun invoke(receiver: CallReceiver) {
        receiver.onIndicateMessageReceived(
            sessionId,
            senderJid,
            messageId
        )
    }

}
