/*
 * Robolectric tests for the prism Compose theme and button. One helper composes a theme flavor in
 * a fresh activity and captures the colours it provides. Another fills a window with a prism
 * button, sends a tap to the middle of the window and counts onClick runs. Each helper builds its
 * own activity, so results from one call do not carry into the next.
 */
package us.zoom.prism.compose

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import us.zoom.prism.compose.autogen.ZMPrismColors
import us.zoom.prism.compose.theme.LocalZMPrismColors
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.prism.compose.widgets.button.ZmBasicButton

@RunWith(RobolectricTestRunner::class)
class PrismComposeTest {

    /** Composes [flavor]'s theme in an activity and returns the colours its content reads. */
    private fun colorsUnder(flavor: ThemeFlavor): ZMPrismColors? {
        var seen: ZMPrismColors? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // seen is written during composition, from whatever LocalZMPrismColors provides inside the
        // theme.
        activity.setContent { ZMPrismTheme(flavor = flavor) { seen = LocalZMPrismColors.current } }
        // Idling the main looper lets the composition run before seen is read.
        ShadowLooper.idleMainLooper()
        return seen
    }

    @Test
    fun flavoursGiveTheirPalette() {
        // Light gives the colours a default ZMPrismColors() gives.
        assertEquals(ZMPrismColors(), colorsUnder(ThemeFlavor.Light))
        assertEquals(ZMPrismColors.dark, colorsUnder(ThemeFlavor.Dark))
        // System in day mode is light.
        assertEquals(ZMPrismColors(), colorsUnder(ThemeFlavor.System))
    }

    @Test
    @Config(qualifiers = "night")
    fun systemFlavourFollowsDarkMode() {
        assertEquals(ZMPrismColors.dark, colorsUnder(ThemeFlavor.System))
    }

    /** Taps the middle of a window-filling prism button and returns how often it ran onClick. */
    private fun clicksOnButton(enabled: Boolean): Int {
        var clicks = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ZMPrismTheme {
                ZmBasicButton(modifier = Modifier.fillMaxSize(), enabled = enabled, text = "Join", onClick = { clicks++ })
            }
        }
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        // The button fills the window, so the middle of the decor view is on it.
        val x = root.width / 2f
        val y = root.height / 2f
        val t = SystemClock.uptimeMillis()
        // A down and an up at the same point 50 ms apart form one tap.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        // The click is handled on the main looper, so idling is needed before clicks is read.
        ShadowLooper.idleMainLooper()
        return clicks
    }

    @Test
    fun buttonRunsOnClickOnlyWhenEnabled() {
        assertEquals(1, clicksOnButton(enabled = true))
        // A disabled button takes the same tap without running onClick.
        assertEquals(0, clicksOnButton(enabled = false))
    }
}
