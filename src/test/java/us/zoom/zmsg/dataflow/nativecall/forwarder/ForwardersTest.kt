/*
 * Checks that an IndicateRevokeMessageResult forwarder, invoked with a receiver, calls that
 * receiver's Indicate_RevokeMessageResult with the ten values it was built with, in parameter
 * order. It also checks that invoking it again repeats the same call.
 */
package us.zoom.zmsg.dataflow.nativecall.forwarder

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver
import us.zoom.zmsg.msgapp.MessengerInstance

class ForwardersTest {

    /**
     * Each receiver call is stored as one list of its arguments in parameter order, so two calls
     * give two equal lists.
     */
    private val calls = mutableListOf<List<Any?>>()

    private val receiver = object : CallReceiver {
        override fun Indicate_RevokeMessageResult(
            actionOwner: String, sessionId: String, guid: String, recallMsgId: String, svr: Long, threadSvr: Long,
            result: Boolean, fileIds: List<String>, extras: Bundle?, messengerInst: MessengerInstance
        ) {
            calls += listOf(actionOwner, sessionId, guid, recallMsgId, svr, threadSvr, result, fileIds, extras, messengerInst)
        }
    }

    @Test
    fun aForwarderReplaysItsEventOnEachReceiverInTheEngineOrder() {
        val inst = MessengerModule.getInstance()
        val revoke = IndicateRevokeMessageResult("owner", "session", "guid", "recall", 11L, 22L, true, listOf("f1"), null, inst)

        // The forwarder is invoked twice to show that it can be replayed and passes identical
        // values each time.
        revoke(receiver)
        revoke(receiver)

        val expected = listOf("owner", "session", "guid", "recall", 11L, 22L, true, listOf("f1"), null, inst)
        assertEquals(listOf(expected, expected), calls)
    }
}
