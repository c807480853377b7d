/*
 * Holds a nullable list of strings and forwards it unchanged to NotifyBroadcastDisableFromWeb on
 * the CallReceiver it is given.
 */
package us.zoom.zmsg.dataflow.nativecall.forwarder

import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver

internal class NotifyBroadcastDisableFromWeb(
    private val broadcastChannelList: List<String>?
) : Function1<CallReceiver, Unit> {
    override fun invoke(receiver: CallReceiver) {
        receiver.NotifyBroadcastDisableFromWeb(broadcastChannelList)
    }
}
