/*
 * Keeps a nullable session id and, when applied to a CallReceiver, forwards it unchanged to
 * onNotify_ChatSessionUnreadUpdate, null included.
 */
package us.zoom.zmsg.dataflow.nativecall.forwarder

import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver

internal class MMChatListCallForwarderMessengerUICallbackOnNotifyChatSessionUnreadUpdate(private val sessionId: String?) : Function1<CallReceiver, Unit> {

    override fun invoke(receiver: CallReceiver) {
        receiver.onNotify_ChatSessionUnreadUpdate(sessionId)
    }

}
