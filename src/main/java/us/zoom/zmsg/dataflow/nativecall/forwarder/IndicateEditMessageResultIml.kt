/*
 * Bundles seven values, among them a Boolean result and a MessengerInstance, and passes them in
 * constructor order to Indicate_EditMessageResultIml on the CallReceiver it is applied to, with
 * nothing checked or changed.
 */
package us.zoom.zmsg.dataflow.nativecall.forwarder

import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver
import us.zoom.zmsg.msgapp.MessengerInstance

internal class IndicateEditMessageResultIml(
    private val actionOwner: String,
    private val sessionId: String,
    private val guid: String,
    private val msgTime: Long,
    private val serverTime: Long,
    private val result: Boolean,
    private val messengerInst: MessengerInstance
) : Function1<CallReceiver, Unit> {
    override fun invoke(receiver: CallReceiver) {
        receiver.Indicate_EditMessageResultIml(actionOwner, sessionId, guid, msgTime, serverTime, result, messengerInst)
    }
}
