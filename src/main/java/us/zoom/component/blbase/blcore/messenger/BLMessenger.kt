package us.zoom.component.blbase.blcore.messenger

import android.content.Context
import android.content.Intent

/**
 * The business lines' messenger: a line's message to the main (PT) side goes out as the broadcast
 * that ZmPTMessageBroadcastReceiver takes: an action, with the sending line, the thread mode the
 * receiver runs it in, the request id (the sender's tag), the action id and its serialized
 * parameter. The AIDL binders are not in the build, so every message goes by broadcast.
 */
class BLMessenger(private val context: Context) {

    fun sendMessage(
        from: Int,
        requestId: String,
        action: Int,
        param: ByteArray?,
        ipcMode: Int,
        threadMode: Int
    ) {
        val intent = Intent(ACTION_SEND_TO_PT)
            .setPackage(context.packageName)
            .putExtra("arg_type", "type_do_action")
            .putExtra("arg_from", from)
            .putExtra("arg_thread_mode", threadMode)
            .putExtra("arg_request_id", requestId)
            .putExtra("arg_action", action)
            .putExtra("arg_param", param)
        context.sendBroadcast(intent)
    }

    companion object {
        const val ACTION_SEND_TO_PT = "us.zoom.videomeetings.send.to.pt"
    }
}
