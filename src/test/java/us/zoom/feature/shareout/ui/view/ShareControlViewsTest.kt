/*
 * Tests of ImageShareControlView and CameraShareControlView, the button panels that forward clicks
 * to a ZoomControlInterface target. The target answers true only for zoom in and move left, and it
 * logs each command it receives. The assertions then show which clicks got through the can checks.
 * The context is wrapped in a MaterialComponents theme, so the panels' widgets can inflate outside
 * an activity.
 */
package us.zoom.feature.shareout.ui.view

import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import us.zoom.uicommon.interfaces.ZoomControlInterface
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ShareControlViewsTest {

    /**
     * Material widgets in the panels need a MaterialComponents theme on their context; the plain
     * application context has none.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )

    /** A shared view that can zoom in and move left only. */
    private class Target : ZoomControlInterface {
        // Each command method appends its own name, so the list shows which clicks passed the
        // checks and in what order.
        val commands = mutableListOf<String>()
        override fun canZoomIn() = true
        override fun canZoomOut() = false
        override fun canLeft() = true
        override fun canRight() = false
        override fun canUp() = false
        override fun canDown() = false
        override fun zoomIn() { commands += "zoomIn" }
        override fun zoomOut() { commands += "zoomOut" }
        override fun left() { commands += "left" }
        override fun right() { commands += "right" }
        override fun up() { commands += "up" }
        override fun down() { commands += "down" }
    }

    @Test
    fun imageControlsPassOnlyTheCommandsTheSharedViewCanTake() {
        val controls = ImageShareControlView(context)
        val target = Target()
        controls.setTouchViewControl(target)

        // All six buttons are clicked, but only zoomIn and left have a can check that returns
        // true, so exactly two commands are expected.
        listOf(R.id.btnZoomIn, R.id.btnZoomOut, R.id.btnLeft, R.id.btnRight, R.id.btnUp, R.id.btnDown)
            .forEach { controls.findViewById<View>(it).performClick() }

        assertEquals(listOf("zoomIn", "left"), target.commands)
    }

    @Test
    fun cameraControlsDoNothingBeforeATargetIsSet() {
        val controls = CameraShareControlView(context)
        // A click with no target set must record nothing and must not throw.
        controls.findViewById<View>(R.id.zoomInButton).performClick()
        val target = Target()
        controls.setTouchViewControl(target)

        controls.findViewById<View>(R.id.zoomInButton).performClick()
        // zoomOut is blocked because canZoomOut returns false, leaving only the zoomIn made after
        // the target was set.
        controls.findViewById<View>(R.id.zoomOutButton).performClick()

        assertEquals(listOf("zoomIn"), target.commands)
    }
}
