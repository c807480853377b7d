package us.zoom.component.blbase.blcore.messenger

import android.content.Context
import android.content.Intent
import android.os.IBinder
import us.zoom.component.blbase.blcore.messenger.interfaces.BLReceiver

/**
 * The business lines' messenger: a line's message to the main (PT) side goes out as the broadcast
 * that ZmPTMessageBroadcastReceiver takes: an action, with the sending line, the thread mode the
 * receiver runs it in, the request id (the sender's tag), the action id and its serialized
 * parameter (the main side's binder is not in the build, so every message to it goes by broadcast).
 * A line's process registers its receiver here to take the main side's messages.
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

    /** A business line's receiving side in its process, while it is registered. */
    private class Registration(val seq: Int, val receiver: ZmBLMessageBroadcastReceiver, val binder: ZmBLServiceBinder)

    private val registrations = HashMap<Int, Registration>()

    private var lastSeq = 0

    /**
     * The line's process takes the main side's messages for [line] from here on, by broadcast and
     * through its service binder, and the registration gets the next sequence number.
     */
    fun register(context: Context, line: Int, blReceiver: BLReceiver) {
        unregister(context, line)
        val receiver = ZmBLMessageBroadcastReceiver(blReceiver, line)
        receiver.register(context)
        registrations[line] = Registration(++lastSeq, receiver, ZmBLServiceBinder(blReceiver))
    }

    fun unregister(context: Context, line: Int) {
        registrations.remove(line)?.receiver?.unregister(context)
    }

    /** The binder that the line's service hands to the main side; the line must be registered. */
    fun getBinder(line: Int): IBinder =
        checkNotNull(registrations[line]) { "business line $line is not registered" }.binder

    /** The sequence number of the line's registration, or null while it is not registered. */
    fun getBusinessLineSeq(line: Int): Int? = registrations[line]?.seq

    companion object {
        const val ACTION_SEND_TO_PT = "us.zoom.videomeetings.send.to.pt"
    }
}
