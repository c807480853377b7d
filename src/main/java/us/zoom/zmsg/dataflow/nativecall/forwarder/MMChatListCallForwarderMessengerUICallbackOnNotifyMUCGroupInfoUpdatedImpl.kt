/*
 * Stores a nullable groupID and, when applied to a CallReceiver, passes it without any check to
 * onNotify_MUCGroupInfoUpdatedImpl.
 */
package us.zoom.zmsg.dataflow.nativecall.forwarder

import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver

internal class MMChatListCallForwarderMessengerUICallbackOnNotifyMUCGroupInfoUpdatedImpl(private val groupID: String?) :
    Function1<CallReceiver, Unit> {

    override fun invoke(receiver: CallReceiver) {
        receiver.onNotify_MUCGroupInfoUpdatedImpl(groupID)
    }

}
