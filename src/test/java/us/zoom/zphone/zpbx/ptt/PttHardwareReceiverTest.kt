/*
 * Feeds PttHardwareReceiver broadcasts from several hardware button actions and records its
 * listener calls as "press" or "release". `send` broadcasts and then idles the main looper, so the
 * receiver has run before anything is asserted. `unregister` runs after each test so that a
 * registration can't hear the next test's broadcasts.
 */
package us.zoom.zphone.zpbx.ptt

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PttHardwareReceiverTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val heard = mutableListOf<String>()
    private val listener = object : PttHardwareReceiver.PressListener {
        override fun onPress() {
            heard += "press"
        }

        override fun onRelease() {
            heard += "release"
        }
    }

    @After
    fun unregister() {
        PttHardwareReceiver.unregister(context)
    }

    private fun send(intent: Intent) {
        context.sendBroadcast(intent)
        ShadowLooper.idleMainLooper()
    }

    /**
     * Builds a hard-key report that carries only a key code and a report type.
     */
    private fun knox(keyCode: Int, type: Int) = Intent("com.samsung.android.knox.intent.action.HARD_KEY_REPORT")
        .putExtra("com.samsung.android.knox.intent.extra.KEY_CODE", keyCode)
        .putExtra("com.samsung.android.knox.intent.extra.KEY_REPORT_TYPE", type)

    @Test
    fun aRegisteredReceiverTurnsThePttButtonIntoPressAndRelease() {
        PttHardwareReceiver.register(context, listener)

        // These two reports differ only in their type, and the assertion expects type 1 to be
        // heard as a press and type 2 as a release.
        send(knox(0x3F7, 1))
        send(knox(0x3F7, 2))
        // A first down event, with a repeat count of 0, on this button action counts as a press.
        send(Intent("com.symbol.button.L2").putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, 0)))

        assertEquals(listOf("press", "release", "press"), heard)
    }

    @Test
    fun otherKeysRepeatsAndShortGrandStreamPressesAreIgnored() {
        PttHardwareReceiver.register(context, listener)

        // Key code 0x3F6 is not heard at all.
        send(knox(0x3F6, 1))
        // This down event has a repeat count of 1, so it is dropped as a repeat.
        send(Intent("com.symbol.button.R2")
            .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(0, 0, KeyEvent.ACTION_DOWN, 0, 1)))
        // A "down" without "long_press" is ignored, and only the next broadcast, which sets both,
        // gives the single press.
        send(Intent("com.gs.intent.action.PTT_BUTTON").putExtra("down", true))
        send(Intent("com.gs.intent.action.PTT_BUTTON").putExtra("down", true).putExtra("long_press", true))

        assertEquals(listOf("press"), heard)
    }

    @Test
    fun nothingIsHeardOnceUnregistered() {
        PttHardwareReceiver.register(context, listener)
        PttHardwareReceiver.unregister(context)

        // The press sent after unregistering reaches no listener.
        send(knox(0x3F7, 1))

        assertEquals(emptyList<String>(), heard)
    }
}
