/*
 * Keeps a nullable session id and, when invoked with a CallReceiver, forwards it as is to
 * onNotify_ChatSessionUpdate.
 */
package us.zoom.zmsg.dataflow.nativecall.forwarder

import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver

internal class MMChatListCallForwarderMessengerUICallbackOnNotifyChatSessionUpdate(private val sessionId: String?) : Function1<CallReceiver, Unit> {

    override fun invoke(receiver: CallReceiver) {
        receiver.onNotify_ChatSessionUpdate(sessionId)
    }

}
