/*
 * Robolectric tests for the swipe layout's touch handling and relayout. Each test builds a 400 by
 * 100 layout with full-size content and a 100-pixel end panel, measures it exactly and lays it
 * out. The first two tests feed synthetic events straight to onInterceptTouchEvent and check
 * whether the layout takes the gesture. The third opens the end panel, lets the scroll finish,
 * relayouts, and checks the panel's translation against the content's new left.
 */
package us.zoom.prism.layout

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ZMPrismSwipeLayoutTest {

    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )

    @Test
    fun aLeftwardSwipeRisingSlightlyIsTakenAsHorizontal() {
        val layout = ZMPrismSwipeLayout(context)
        // The layout is given a parent, as it would have in a screen.
        FrameLayout(context).addView(layout)
        // The first child is the content. The second, tagged OPTION_END, is the 100-pixel end
        // panel.
        layout.addView(View(context), ViewGroup.LayoutParams(400, 100))
        layout.addView(
            View(context),
            ZMPrismSwipeLayout.LayoutParams(100, ViewGroup.LayoutParams.MATCH_PARENT, ZMPrismSwipeLayout.LayoutParams.OPTION_END)
        )
        layout.measure(
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY)
        )
        layout.layout(0, 0, 400, 100)

        val t = SystemClock.uptimeMillis()
        // The down only starts the gesture, so its result is not checked.
        layout.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300f, 60f, 0))
        // 40 px left and 10 px up, about 166 degrees above the leftward axis.
        val taken = layout.onInterceptTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 260f, 50f, 0))

        // A mostly horizontal move with a small rise is intercepted as a swipe.
        assertTrue(taken)
    }

    @Test
    fun aSecondFingerMovingAfterTheFirstLiftsIsNotTakenAsASwipe() {
        val layout = ZMPrismSwipeLayout(context)
        FrameLayout(context).addView(layout)
        layout.addView(View(context), ViewGroup.LayoutParams(400, 100))
        layout.addView(
            View(context),
            ZMPrismSwipeLayout.LayoutParams(100, ViewGroup.LayoutParams.MATCH_PARENT, ZMPrismSwipeLayout.LayoutParams.OPTION_END)
        )
        layout.measure(
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY)
        )
        layout.layout(0, 0, 400, 100)

        val t = SystemClock.uptimeMillis()
        // Builds one event with a pointer for each pair of id and x, with y fixed at 50, so
        // pointer ids can be controlled.
        fun event(time: Long, action: Int, vararg fingers: Pair<Int, Float>) = MotionEvent.obtain(
            t, t + time, action, fingers.size,
            fingers.map { MotionEvent.PointerProperties().apply { id = it.first } }.toTypedArray(),
            fingers.map { MotionEvent.PointerCoords().apply { x = it.second; y = 50f } }.toTypedArray(),
            0, 0, 1f, 1f, 0, 0, 0, 0
        )
        layout.onInterceptTouchEvent(event(0, MotionEvent.ACTION_DOWN, 0 to 300f))
        // The action is shifted by pointer index 1, so it reports the second finger going down.
        layout.onInterceptTouchEvent(event(10, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0 to 300f, 1 to 200f))
        // This action has no index shift, so index 0, the first finger, is the one lifting.
        layout.onInterceptTouchEvent(event(20, MotionEvent.ACTION_POINTER_UP, 0 to 300f, 1 to 200f))
        // Only finger 1 is left, moving 50 pixels left, and the layout does not take it.
        val taken = layout.onInterceptTouchEvent(event(30, MotionEvent.ACTION_MOVE, 1 to 150f))

        assertFalse(taken)
    }

    @Test
    fun aLayoutRequestedWhileTheEndPanelIsOpenTakesThePanelBackWithTheContent() {
        val layout = ZMPrismSwipeLayout(context)
        FrameLayout(context).addView(layout)
        val content = View(context)
        layout.addView(content, ViewGroup.LayoutParams(400, 100))
        layout.addView(
            View(context),
            ZMPrismSwipeLayout.LayoutParams(100, ViewGroup.LayoutParams.MATCH_PARENT, ZMPrismSwipeLayout.LayoutParams.OPTION_END)
        )
        val width = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY)
        val height = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY)
        layout.measure(width, height)
        layout.layout(0, 0, 400, 100)
        // Opening animates the panel. Idling a second and calling computeScroll lets the scroll
        // settle.
        layout.openEndPanel()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        layout.computeScroll()
        val endPanel = layout.getChildAt(1)
        // A negative translation means the open panel is pulled left into view.
        assertTrue(endPanel.translationX < 0f)

        content.requestLayout()
        layout.measure(width, height)
        layout.layout(0, 0, 400, 100)

        // After the relayout the panel's translation equals the content's left, so the panel has
        // moved back with the content.
        assertEquals(content.left.toFloat(), endPanel.translationX, 0f)
    }
}
