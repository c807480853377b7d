package us.zoom.zmsg.dataflow.nativecall.forwarder

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver
import us.zoom.zmsg.msgapp.MessengerInstance

class ForwardersTest {

    private val calls = mutableListOf<List<Any?>>()

    private val receiver = object : CallReceiver {
        override fun Indicate_RevokeMessageResult(
            actionOwner: String, sessionId: String, guid: String, recallMsgId: String, svr: Long, threadSvr: Long,
            result: Boolean, fileIds: List<String>, extras: Bundle?, messengerInst: MessengerInstance
        ) {
            calls += listOf(actionOwner, sessionId, guid, recallMsgId, svr, threadSvr, result, fileIds, extras, messengerInst)
        }

        override fun onUnArchiveChannel(result: Int, reqId: String?, channels: List<String>?, msgIds: Map<String, String>?) {
            calls += listOf(result, reqId, channels, msgIds)
        }
    }

    @Test
    fun aForwarderReplaysItsEventOnEachReceiverInTheEngineOrder() {
        val inst = MessengerModule.getInstance()
        val revoke = IndicateRevokeMessageResult("owner", "session", "guid", "recall", 11L, 22L, true, listOf("f1"), null, inst)

        revoke(receiver)
        revoke(receiver)

        val expected = listOf("owner", "session", "guid", "recall", 11L, 22L, true, listOf("f1"), null, inst)
        assertEquals(listOf(expected, expected), calls)
    }

    @Test
    fun aForwarderHandsOnTheCallersListsSoLaterEditsShow() {
        val channels = mutableListOf("c1")
        val forwarder = MMChatListCallForwarderMessengerUICallbackOnUnArchiveChannel(0, "req", channels, mapOf("c1" to "m1"))
        channels += "c2"

        forwarder(receiver)

        assertEquals(listOf(listOf(0, "req", listOf("c1", "c2"), mapOf("c1" to "m1"))), calls)
    }
}
