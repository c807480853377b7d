/*
 * Robolectric tests for ZmPTMessageBroadcastReceiver and ZmBLMessageBroadcastReceiver, which turn
 * broadcast intents into calls on a PTReceiver or BLReceiver. `send` builds an intent with an
 * action, an optional "arg_type", the peer under the given key and any extra fields. It broadcasts
 * the intent with the IPC permission and idles the main looper so the receiver has run before the
 * assertions. PT and BL forward each receiver call to Recorder, which appends one string per call
 * to `got`. The tests check which type reaches which call, that unknown or missing types are
 * dropped, that unregistering stops delivery, and that a business-line receiver ignores other
 * lines.
 */
package us.zoom.component.blbase.blcore.messenger

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.component.blbase.blcore.IZmBusinessLine
import us.zoom.component.blbase.blcore.messenger.interfaces.BLReceiver
import us.zoom.component.blbase.blcore.messenger.interfaces.PTReceiver

@RunWith(RobolectricTestRunner::class)
class ZmMessageBroadcastReceiverTest {

    private val context = RuntimeEnvironment.getApplication()
    private val got = mutableListOf<String>()

    /** Records each call as "call:peer:requestId:code:bytes". */
    private open inner class Recorder {
        fun message(peer: Int, message: ByteArray) { got.add("message:$peer:${message.toList()}") }
        fun action(peer: Int, requestId: String, action: Int, param: ByteArray?): Boolean {
            got.add("action:$peer:$requestId:$action:${param?.toList()}"); return true
        }
        fun response(peer: Int, requestId: String, response: ByteArray?) { got.add("response:$peer:$requestId:${response?.toList()}") }
        fun queryBoolean(peer: Int, requestId: String, query: Int, param: ByteArray?): Boolean? = null
        fun queryLong(peer: Int, requestId: String, query: Int, param: ByteArray?): Long? = null
        fun queryString(peer: Int, requestId: String, query: Int, param: ByteArray?): String? = null
        fun queryBytes(peer: Int, requestId: String, query: Int, param: ByteArray?): ByteArray? = null
    }

    private inner class PT : Recorder(), PTReceiver {
        override fun sendNativeMessage(from: Int, message: ByteArray) = message(from, message)
        override fun doAction(from: Int, requestId: String, action: Int, param: ByteArray?) = action(from, requestId, action, param)
        override fun sendResponse(from: Int, requestId: String, response: ByteArray?) = response(from, requestId, response)
    }

    private inner class BL : Recorder(), BLReceiver {
        override fun sendNativeMessage(to: Int, message: ByteArray) = message(to, message)
        override fun doAction(to: Int, requestId: String, action: Int, param: ByteArray?) = action(to, requestId, action, param)
        override fun sendResponse(to: Int, requestId: String, response: ByteArray?) = response(to, requestId, response)
    }

    private fun send(action: String, type: String?, peerKey: String, extras: Intent.() -> Unit = {}) {
        // The peer is always 1 and the thread mode is always Unspecified.
        val intent = Intent(action).putExtra(peerKey, 1)
            .putExtra("arg_thread_mode", IZmBusinessLineThreadMode.Unspecified.ordinal)
        if (type != null) intent.putExtra("arg_type", type)
        intent.extras()
        // Robolectric hands a receiver registered with a permission only broadcasts sent with it.
        context.sendBroadcast(intent, "us.zoom.videomeetings.permission-group.ipc.sender")
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun mainProcessReceiverHandsEachKindOfBroadcastToItsCall() {
        val receiver = ZmPTMessageBroadcastReceiver(PT())
        receiver.register(context)
        val toPt = "us.zoom.videomeetings.send.to.pt"
        // No "arg_message" is set, and the receiver still delivers it as an empty byte array.
        send(toPt, "type_send_native_message", "arg_from")
        send(toPt, "type_do_action", "arg_from") {
            putExtra("arg_request_id", "r1"); putExtra("arg_action", 7); putExtra("arg_param", byteArrayOf(5))
        }
        // No request id is set here, yet the response still reaches `sendResponse` with its bytes.
        send(toPt, "type_response", "arg_from") { putExtra("arg_response", byteArrayOf(9)) }
        // An unknown type and a missing type produce no call, so `got` keeps only the first three
        // entries.
        send(toPt, "type_unknown", "arg_from")
        send(toPt, null, "arg_from")
        assertEquals(listOf("message:1:[]", "action:1:r1:7:[5]", "response:1::[9]"), got)

        // After unregistering, a further broadcast adds nothing.
        receiver.unregister(context)
        send(toPt, "type_send_native_message", "arg_from")
        assertEquals(3, got.size)
    }

    @Test
    fun businessLineReceiverTakesOnlyBroadcastsToItsOwnLine() {
        // Registered for the Meeting line, so the broadcast addressed to the Chat line is ignored
        // and only the Meeting one is recorded.
        ZmBLMessageBroadcastReceiver(BL(), IZmBusinessLine.Meeting.ordinal).register(context)
        send("us.zoom.videomeetings.send.to.bl--Chat", "type_send_native_message", "arg_to")
        send("us.zoom.videomeetings.send.to.bl--Meeting", "type_send_native_message", "arg_to") {
            putExtra("arg_message", byteArrayOf(3))
        }
        assertEquals(listOf("message:1:[3]"), got)
    }
}
