/*
 * A stateless singleton that calls onNotify_ChatSessionListUpdate with no arguments on any
 * CallReceiver, so one shared instance serves every dispatch.
 */
package us.zoom.zmsg.dataflow.nativecall.forwarder

import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver

internal object MMChatListCallForwarderMessengerUICallbackOnNotifyChatSessionListUpdate : Function1<CallReceiver, Unit> {

    override fun invoke(receiver: CallReceiver) {
        receiver.onNotify_ChatSessionListUpdate()
    }

}
