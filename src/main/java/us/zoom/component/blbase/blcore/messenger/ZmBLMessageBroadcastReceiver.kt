/*
 * Receives broadcast messages aimed at one business line and hands them to a BLReceiver. register
 * listens only for this line's action, onReceive checks the action again and routes on the
 * arg_type extra. Each dispatch method reads its extras and runs the BLReceiver call through
 * runInThreadModeNonBlocked with the sent thread mode. register must come before unregister on the
 * same receiver.
 */
package us.zoom.component.blbase.blcore.messenger

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import us.zoom.component.blbase.blcore.IZmBusinessLine
import us.zoom.component.blbase.blcore.messenger.interfaces.BLReceiver
import us.zoom.component.blbase.blcore.utils.runInThreadModeNonBlocked
import us.zoom.libtools.utils.ReceiverUtils

internal class ZmBLMessageBroadcastReceiver constructor(
    private val blReceiver: BLReceiver,
    private val businessLine: Int
) : BroadcastReceiver() {

    companion object {
        private const val TAG = "ZmBLMessageBroadcastReceiver"
    }


    /**
     * Built from the business-line ordinal, e.g. 1 gives the suffix Meeting; an invalid ordinal
     * puts the error text in the suffix.
     */
    private val action: String = "us.zoom.videomeetings.send.to.bl--" + IZmBusinessLine.nameForOrdinal(businessLine)

    fun unregister(context: Context) {
        // Android throws IllegalArgumentException if this receiver is not currently registered.
        context.unregisterReceiver(this)
    }

    private fun dispatchNativeMessage(intent: Intent) {
        val to = intent.getIntExtra("arg_to", -1)
        // Missing int extras fall back to -1, and a missing message is sent on as an empty byte
        // array.
        val threadMode = intent.getIntExtra("arg_thread_mode", -1)
        val message = intent.getByteArrayExtra("arg_message")
        runInThreadModeNonBlocked(threadMode) {
            blReceiver.sendNativeMessage(to, message ?: byteArrayOf())
        }
    }

    fun register(context: Context) {
        val intentFilter = IntentFilter()
        intentFilter.addAction(action)
        ReceiverUtils.registerReceiver(
            context, this, intentFilter,
            "us.zoom.videomeetings.permission-group.ipc.sender",
            null
        )
    }

    private fun dispatchAction(intent: Intent) {
        val to = intent.getIntExtra("arg_to", -1)
        val threadMode = intent.getIntExtra("arg_thread_mode", -1)
        val requestId = intent.getStringExtra("arg_request_id")
        val action = intent.getIntExtra("arg_action", -1)
        val params = intent.getByteArrayExtra("arg_param")
        runInThreadModeNonBlocked(threadMode) {
            // A missing request id becomes an empty string, while params may stay null.
            blReceiver.doAction(to, requestId ?: "", action, params)
        }
    }

    private fun dispatchResponse(intent: Intent) {
        val to = intent.getIntExtra("arg_to", -1)
        val threadMode = intent.getIntExtra("arg_thread_mode", -1)
        val requestId = intent.getStringExtra("arg_request_id")
        val response = intent.getByteArrayExtra("arg_response")
        runInThreadModeNonBlocked(threadMode) {
            blReceiver.sendResponse(to, requestId ?: "", response)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {

        if (intent != null && intent.action == action) {
            // Any other or missing type is ignored.
            when (intent.getStringExtra("arg_type")) {
                "type_send_native_message" -> dispatchNativeMessage(intent)
                "type_response" -> dispatchResponse(intent)
                "type_do_action" -> dispatchAction(intent)
            }
        }
    }

}
