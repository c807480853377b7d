/*
 * Checks AbsComposeFloatingView's drag and tap handling by passing synthetic MotionEvents straight
 * to onTouchEvent and reading the window layout params' x. initialize and show come before any
 * touch, and release ends the test. A move shifts x by the finger's horizontal change, and x is
 * clamped between 0 and the screen width minus the view width. A gesture that dragged produces no
 * tap. A down and up only one pixel apart calls onTapAt with the up position.
 */
package us.zoom.uinova.compose

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.WindowManager
import androidx.compose.runtime.Composable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
// Its own sandbox: the view's recomposer binds Compose's main-thread dispatcher (a process-wide
// singleton) to this test's frame clock, which later Compose tests in a shared sandbox would inherit.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AbsComposeFloatingViewTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Each onTapAt call is recorded as an (x, y) pair.
     */
    private val taps = mutableListOf<Pair<Float, Float>>()

    private val view = object : AbsComposeFloatingView(activity) {
        // Empty content: only the touch handling matters here.
        override fun getComposableContent(): @Composable () -> Unit = {}
        override fun onTapAt(x: Float, y: Float) {
            taps += x to y
        }
    }

    private fun touch(action: Int, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        // Down time and event time are the same, and the meta state is 0.
        view.onTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
    }

    /**
     * Read from the view's WindowManager layout params, which exist once the view is shown.
     */
    private val x get() = (view.layoutParams as WindowManager.LayoutParams).x

    @Test
    fun dragMovesTheShownViewWithinTheScreenAndATapReachesIt() {
        view.initialize()
        view.show()
        assertTrue(view.isShowing())
        val screenWidth = activity.resources.displayMetrics.widthPixels
        val startX = x

        touch(MotionEvent.ACTION_DOWN, 100f, 100f)
        touch(MotionEvent.ACTION_MOVE, 150f, 100f)
        // Moving from 100 to 150 moves the window right by 50 pixels.
        assertEquals(startX + 50, x)
        // Two screen widths to the right would go off-screen, so x stops at screenWidth minus the
        // view's width.
        touch(MotionEvent.ACTION_MOVE, 100f + screenWidth * 2, 100f)
        assertEquals(screenWidth - view.width, x)
        touch(MotionEvent.ACTION_MOVE, 100f - screenWidth * 2, 100f)
        // Two screen widths to the left clamps x to 0.
        assertEquals(0, x)
        touch(MotionEvent.ACTION_UP, 100f - screenWidth * 2, 100f)
        // Lifting the finger after a drag does not count as a tap.
        assertTrue(taps.isEmpty())

        touch(MotionEvent.ACTION_DOWN, 10f, 12f)
        // A one-pixel move still counts as a tap, reported at the up position (11, 12).
        touch(MotionEvent.ACTION_UP, 11f, 12f)
        assertEquals(listOf(11f to 12f), taps)

        view.release()
        assertFalse(view.isShowing())
    }
}
