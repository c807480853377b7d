/*
 * Listens for the PTT disconnect broadcast and makes CmmPttManager leave a channel with notice.
 * The companion object holds one shared receiver and a registered flag. registerReceiver creates
 * the receiver if needed, registers it for only the disconnect action and sets the flag.
 * unregisterReceiver reverses this, and the flag turns repeated calls to either method into
 * no-ops.
 */
package us.zoom.zphone.zpbx.ptt

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.ReceiverUtils
import us.zoom.libtools.utils.StringUtils2

class CmmPttReceiver : BroadcastReceiver() {

    /**
     * Picks the channel in priority order: a non-empty channel_id extra wins, otherwise the
     * channel the SDK reports as joined. For example, an empty extra with joined id "abc" leaves
     * "abc"; if both are empty or null, nothing happens. Any other action is ignored.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action
        when(action) {
            ACTION_PTT_DISCONNECT -> {
                val channelId = intent?.getStringExtra(EXTRA_CHANNEL_ID)
                Logger2.e(TAG, "onReceive , zoom_ptt_disconnect_action,channelId:$channelId")
                val cmmPttManager = CmmPttManager
                // Queried before the choice is made, so the SDK is asked even when the extra
                // already names a channel.
                val joinedChannelId = cmmPttManager.getJoinedChannelIdFromSdk()
                when {
                    !StringUtils2.isEmptyOrNull(channelId) -> {
                        cmmPttManager.leaveChannelWithNotice(channelId!!, true)
                    }

                    !StringUtils2.isEmptyOrNull(joinedChannelId) -> {
                        cmmPttManager.leaveChannelWithNotice(joinedChannelId!!, true)
                    }

                    else -> {

                    }
                }
            }

            else -> {

            }
        }
    }

    companion object {
        const val TAG = "CmmPttReceiver"
        const val ACTION_PTT_DISCONNECT = "us.zoom.videomeetings.intent.action.PTT_DISCONNECT"
        const val EXTRA_CHANNEL_ID = "channel_id"
        private var instance: CmmPttReceiver? = null

        /**
         * Guards against a second registration or an unregistration without a prior registration;
         * it is updated only inside the two companion methods.
         */
        private var registered = false

        /**
         * The early return keeps a second call from registering the same receiver twice. The
         * filter holds only the disconnect action, so no other broadcast reaches onReceive.
         */
        fun registerReceiver(context: Context) {
            if (registered) {
                return
            }
            if (instance == null) {
                instance = CmmPttReceiver()
            }
            val filter = IntentFilter()
            filter.addAction(CmmPttReceiver.ACTION_PTT_DISCONNECT)
            ReceiverUtils.registerReceiver(
                context, instance, filter, false
            )
            registered = true
            Logger2.e(TAG, "registerCmmPttReceiver")
        }

        /**
         * After unregistering, the shared instance is dropped so the next registerReceiver builds
         * a new one. If the instance is somehow null while the flag is set, the flag stays true.
         */
        fun unregisterReceiver(context: Context) {
            if (!registered) {
                return
            }
            val receiver = instance
            if (receiver != null) {
                context.unregisterReceiver(receiver)
                instance = null
                registered = false
                Logger2.e(TAG, "unRegisterCmmPttReceiver")
            }
        }
    }
}
