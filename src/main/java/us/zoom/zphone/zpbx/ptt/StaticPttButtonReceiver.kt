/*
 * Receives a key-event broadcast and, when PTT is enabled, calls CmmPttManager. It joins the
 * default channel on key down and runs clearJsCallIdIfNeeded on key up.
 */
package us.zoom.zphone.zpbx.ptt

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import us.zoom.core.helper.Logger2
import us.zoom.zphone.ZPhoneFeatures

class StaticPttButtonReceiver : BroadcastReceiver() {
    companion object {
        private const val TAG = "StaticPttButtonReceiver"

        fun getTag(): String {
            return TAG
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Logger2.info(TAG, "onReceive, action:${intent?.action}")

        // A null intent, or one without a KeyEvent extra, is ignored.
        val event = intent?.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT) ?: return
        val action = event.action

        Logger2.info(TAG, "Receiving key intent:$action,${if(action == KeyEvent.ACTION_DOWN) "down" else "up"}")
        // Checked after logging, so presses ignored while PTT is off still appear in the log.
        if (!ZPhoneFeatures.isPttEnabled()) return
        when (action) {
            // Unlike PttHardwareReceiver, this receiver does not filter repeat events, so every
            // repeated down reaches joinChannelWithDefault.
            KeyEvent.ACTION_DOWN -> {
                CmmPttManager.joinChannelWithDefault()
            }

            KeyEvent.ACTION_UP -> {
                CmmPttManager.clearJsCallIdIfNeeded()
            }

            else -> {
                // Do nothing currently
            }
        }
    }
}
