/*
 * Holds a nullable session ID and message ID and forwards both unchanged, in that order, to the
 * receiver's notifySubChannelUnreadMsg.
 */
package us.zoom.zmsg.dataflow.nativecall.forwarder

import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver

internal class MMChatListCallForwarderTemplateUICallbackNotifySubChannelUnreadMsg(private val sessionID: String?, private val messageID: String?) :
    Function1<CallReceiver, Unit> {

    override fun invoke(receiver: CallReceiver) {
        receiver.notifySubChannelUnreadMsg(sessionID, messageID)
    }

}
