/*
 * Captures ten constructor values and passes them in that order to Indicate_RevokeMessageResult
 * when applied to a CallReceiver, without checking or changing any of them.
 */
package us.zoom.zmsg.dataflow.nativecall.forwarder

import android.os.Bundle
import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver
import us.zoom.zmsg.msgapp.MessengerInstance

internal class IndicateRevokeMessageResult(
    private val actionOwner: String,
    private val sessionId: String,
    private val guid: String,
    private val recallMsgId: String,
    private val svr: Long,
    private val threadSvr: Long,
    private val result: Boolean,
    private val fileIds: List<String>,
    private val extras: Bundle?,
    private val messengerInst: MessengerInstance
) : Function1<CallReceiver, Unit> {
    override fun invoke(receiver: CallReceiver) {
        // The call is positional: svr and threadSvr are both Long and several ids are String, so a
        // reordering here would compile and silently mix them up.
        receiver.Indicate_RevokeMessageResult(actionOwner, sessionId, guid, recallMsgId, svr, threadSvr, result, fileIds, extras, messengerInst)
    }
}
