/*
 * Keeps a nullable room id and an integer error code, then calls onJoinRoom on the receiver with
 * both in that order.
 */
package us.zoom.zmsg.dataflow.nativecall.forwarder

import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver

internal class MMChatListCallForwarderPublicRoomSearchUIListenerOnJoinRoom(private val roomId: String?, private val errCode: Int) :
    Function1<CallReceiver, Unit> {

    override fun invoke(receiver: CallReceiver) {
        receiver.onJoinRoom(roomId, errCode)
    }

}
