/*
 * Receives broadcast intents for the PT side and turns each one into a call on the PTReceiver
 * given at construction. register installs a filter for a single action and passes a permission
 * string and a null argument through ReceiverUtils.registerReceiver. unregister must follow a
 * matching register. onReceive drops intents with any other action, then reads the arg_type extra
 * and routes the intent to processMessage, processAction or processResponse. Each of these unpacks
 * its extras and hands the call to runInThreadModeNonBlocked. Nothing is sent back to the
 * broadcaster, so results of doAction are lost on this path.
 */
package us.zoom.component.blbase.blcore.messenger

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import us.zoom.component.blbase.blcore.messenger.interfaces.PTReceiver
import us.zoom.component.blbase.blcore.utils.runInThreadModeNonBlocked
import us.zoom.libtools.utils.ReceiverUtils

internal class ZmPTMessageBroadcastReceiver(
    private val ptReceiver: PTReceiver,
) : BroadcastReceiver() {

    companion object {
        private const val TAG = "ZmPTMessageBroadcastReceiver"
    }

    fun register(context: Context) {
        val filter = IntentFilter()
        filter.addAction("us.zoom.videomeetings.send.to.pt")
        ReceiverUtils.registerReceiver(
            context,
            this,
            filter,
            "us.zoom.videomeetings.permission-group.ipc.sender",
            null
        )
    }

    fun unregister(context: Context) {
        // Context.unregisterReceiver throws IllegalArgumentException if this instance is not
        // currently registered, so each call must pair with an earlier register.
        context.unregisterReceiver(this)
    }

    private fun processMessage(intent: Intent) {
        // Missing int extras read as -1, so a malformed intent still reaches the receiver with
        // from and threadMode of -1.
        val from = intent.getIntExtra("arg_from", -1)
        val threadMode = intent.getIntExtra("arg_thread_mode", -1)
        val messageBuffer = intent.getByteArrayExtra("arg_message")
        runInThreadModeNonBlocked(threadMode) {
            ptReceiver.sendNativeMessage(from, messageBuffer ?: ByteArray(0))
        }
    }

    private fun processAction(intent: Intent) {
        val from = intent.getIntExtra("arg_from", -1)
        val threadMode = intent.getIntExtra("arg_thread_mode", -1)
        val requestId = intent.getStringExtra("arg_request_id")
        // A missing arg_action likewise arrives as -1, and a missing arg_param arrives as null
        // without being replaced by an empty array.
        val action = intent.getIntExtra("arg_action", -1)
        val messageBuffer = intent.getByteArrayExtra("arg_param")
        runInThreadModeNonBlocked(threadMode) {
            ptReceiver.doAction(from, requestId ?: "", action, messageBuffer)
        }
    }

    private fun processResponse(intent: Intent) {
        val from = intent.getIntExtra("arg_from", -1)
        val threadMode = intent.getIntExtra("arg_thread_mode", -1)
        val requestId = intent.getStringExtra("arg_request_id")
        val messageBuffer = intent.getByteArrayExtra("arg_response")
        runInThreadModeNonBlocked(threadMode) {
            ptReceiver.sendResponse(from, requestId ?: "", messageBuffer)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null || intent.action != "us.zoom.videomeetings.send.to.pt") {
            return
        }

        // A missing or unrecognised arg_type falls into the else branch, and the intent is
        // ignored.
        when (intent.getStringExtra("arg_type")) {
            "type_send_native_message" -> {
                processMessage(intent)
            }

            "type_do_action" -> {
                processAction(intent)
            }

            "type_response" -> {
                processResponse(intent)
            }

            else -> Unit
        }
    }
}
