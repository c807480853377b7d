/*
 * Keeps a nullable jid list and passes it as is to Indicate_OnlineBuddies on the CallReceiver it
 * is applied to.
 */
package us.zoom.zmsg.dataflow.nativecall.forwarder

import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver

internal class IndicateOnlineBuddies(
    private val jidList: List<String>?
) : Function1<CallReceiver, Unit> {
    override fun invoke(receiver: CallReceiver) {
        receiver.Indicate_OnlineBuddies(jidList)
    }
}
