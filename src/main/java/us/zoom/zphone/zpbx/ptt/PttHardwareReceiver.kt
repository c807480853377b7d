/*
 * Turns push-to-talk button broadcasts from several device-specific intent actions into onPress
 * and onRelease calls on one PressListener. The companion keeps a single receiver instance and a
 * registered flag, so register does nothing while registered and unregister does nothing
 * otherwise. onReceive routes each action to its own parser, which reads that action's extras and
 * calls the listener. Any exception from parsing is logged and dropped.
 */
package us.zoom.zphone.zpbx.ptt

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.KeyEvent
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.ReceiverUtils

class PttHardwareReceiver : BroadcastReceiver() {
    interface PressListener {
        fun onPress()

        fun onRelease()
    }

    companion object {
        /**
         * The constants declared below are compile-time const, so listing them here before their
         * declarations works.
         */
        private val KEY_ACTIONS = arrayOf(SYMBOL_L2_ACTION, SYMBOL_R2_ACTION, GS_PTT_ACTION, KNOX_HARD_KEY_ACTION)
        private const val SYMBOL_L2_ACTION = "com.symbol.button.L2"
        private const val SYMBOL_R2_ACTION = "com.symbol.button.R2"
        private const val GS_PTT_ACTION = "com.gs.intent.action.PTT_BUTTON"
        private const val KNOX_HARD_KEY_ACTION = "com.samsung.android.knox.intent.action.HARD_KEY_REPORT"
        const val TAG = "PttHardwareReceiver"
        private const val KNOX_PTT_KEY_CODE = 0x000003F7

        private var instance: PttHardwareReceiver? = null

        private var isRegistered: Boolean = false

        @JvmStatic
        fun register(context: Context, listener: PressListener?) {
            // Stops a second call from registering again or swapping the listener while
            // registered.
            if (isRegistered()) return
            if (instance == null) {
                instance = PttHardwareReceiver()
            }
            val filter = IntentFilter()
            KEY_ACTIONS.forEach { filter.addAction(it) }
            ReceiverUtils.registerReceiver(context, instance, filter, true)
            isRegistered = true
            // The listener is attached after registration, so a broadcast arriving in between
            // finds a null listener and has no effect.
            instance?.listener = listener
            Logger2.info(TAG, "registerZebraPttReceiver")
        }

        fun unregister(context: Context) {
            if (!isRegistered()) return
            // The instance is dropped, so the next register builds a fresh receiver with no
            // listener until one is set.
            instance?.let {
                context.unregisterReceiver(it)
                instance = null
                isRegistered = false
                Logger2.info(TAG, "unRegisterZebraPttReceiver")
            }
            instance?.listener = null
        }

        fun isRegistered(): Boolean {
            return isRegistered
        }
    }
    private var listener: PressListener? = null

    /**
     * Serializes deliveries on this instance, so press and release calls from concurrent
     * broadcasts cannot interleave.
     */
    @Synchronized
    override fun onReceive(context: Context?, intent: Intent?) {
        Logger2.info(TAG, "onReceive,action:${intent?.action}")
        try {
            when (intent?.action) {
                KNOX_HARD_KEY_ACTION -> handleKnoxIntent(intent)
                SYMBOL_L2_ACTION, SYMBOL_R2_ACTION -> handleKeyEvent(intent)
                GS_PTT_ACTION -> handleGrandStreamIntent(intent)
                else -> return
            }
        } catch (e: Exception) {
            Logger2.error(TAG, "zebraPttReceiver error:$e")
        }
    }

    private fun handleKnoxIntent(intent: Intent) {
        val keyCode = intent.getIntExtra("com.samsung.android.knox.intent.extra.KEY_CODE", -1)
        val keyReportType = intent.getIntExtra("com.samsung.android.knox.intent.extra.KEY_REPORT_TYPE", -1)
        Logger2.info(TAG, "keyCode:$keyCode,keyReportType:$keyReportType")
        // Missing extras default to -1, which matches neither check, so such intents are ignored;
        // report type 1 means press, type 2 means release, and other types are dropped.
        if (keyCode == KNOX_PTT_KEY_CODE && keyReportType == 1) {
            listener?.onPress()
        } else if (keyCode == KNOX_PTT_KEY_CODE && keyReportType == 2) {
            listener?.onRelease()
        }
    }

    private fun handleKeyEvent(intent: Intent) {
        val keyEvent = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
        keyEvent ?: return
        val action = keyEvent.action
        // A held button sends repeats with repeatCount above zero, and dropping them fires onPress
        // only once per hold.
        if (keyEvent.repeatCount != 0) {
            return
        }
        // Any action other than ACTION_DOWN is labelled up in this log line.
        Logger2.info(TAG, "Receiving key intent:$action,${if(action == KeyEvent.ACTION_DOWN) "down" else "up"}")

        when (action) {
            KeyEvent.ACTION_DOWN -> {
                listener?.onPress()
            }

            KeyEvent.ACTION_UP -> {
                listener?.onRelease()
            }

            else -> {
                // Do nothing currently
            }
        }
    }

    private fun handleGrandStreamIntent(intent: Intent?) {
        // These reads only feed the log line; the check below reads the extras again.
        val down = intent?.getBooleanExtra("down", false)
        val up = intent?.getBooleanExtra("up", false)
        val longPress = intent?.getBooleanExtra("long_press", false)
        Logger2.info(TAG, "GrandStream,down:$down,up:$up,longpress:$longPress")
        // Only intents with long_press true are acted on. down is checked first, so down=true and
        // up=true gives onPress, while down=false and up=true gives onRelease.
        if (intent?.getBooleanExtra("long_press", false) == true) {
            if (intent.getBooleanExtra("down", false)) {
                listener?.onPress()
            } else if (intent.getBooleanExtra("up", false)) {
                listener?.onRelease()
            }
        }
    }
}
