/*
 * Captures a nullable jid and an integer result, then gives both, in that order, to the receiver's
 * onRemoveBuddy.
 */
package us.zoom.zmsg.dataflow.nativecall.forwarder

import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver

internal class MMChatListCallForwarderMessengerUICallbackOnRemoveBuddy(private val jid: String?, private val result: Int) : Function1<CallReceiver, Unit> {

    override fun invoke(receiver: CallReceiver) {
        receiver.onRemoveBuddy(jid, result)
    }

}
