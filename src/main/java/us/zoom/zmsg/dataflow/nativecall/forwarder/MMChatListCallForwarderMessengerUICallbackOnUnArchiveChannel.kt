/*
 * Bundles a result code, a request id, a channel list and an id map, all but the result nullable,
 * and passes them in that order to onUnArchiveChannel.
 */
package us.zoom.zmsg.dataflow.nativecall.forwarder

import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver

internal class MMChatListCallForwarderMessengerUICallbackOnUnArchiveChannel(
    private val result: Int,
    private val reqId: String?,
    private val channels: List<String>?,
    private val msgIds: Map<String, String>?
) : Function1<CallReceiver, Unit> {

    override fun invoke(receiver: CallReceiver) {
        receiver.onUnArchiveChannel(result, reqId, channels, msgIds)
    }

}
