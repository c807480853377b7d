/*
 * A WebView that can act as a vertical nested-scrolling child, so that a parent layout can take
 * part of each drag and fling. Nested scrolling is off unless the styled attribute enables it, and
 * while it is off every touch goes straight to WebView. When it is on, onTouchEvent follows the
 * average Y of the pointers and, once past touch slop, first offers each move delta to the parent.
 * It clamps what is left against the page's scroll range and passes any leftover back to the
 * parent. Every event is still handed to WebView afterwards. On release, a fast enough fling that
 * the parent does not take drives an OverScroller, and each frame's delta goes to the parent as a
 * non-touch pre-scroll.
 */
package us.zoom.prism.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.webkit.WebView
import android.widget.OverScroller
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import kotlin.math.abs
import kotlin.math.roundToInt
import us.zoom.videomeetings.R

public open class ZMPrismNestedScrollWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0) :
    WebView(context, attrs, defStyle, defStyleRes), NestedScrollingChild3 {
    /**
     * Obtained lazily for each gesture and recycled by resetTouch; it is fed only events with a
     * single pointer.
     */
    private var velocityTracker: VelocityTracker? = null
    private var lastTouchY = 0f
    private var isBeingDragged = false
    /**
     * Reused out-array for the helper; index 1 receives the Y distance the parent consumed.
     */
    private val scrollConsumed = IntArray(2)
    /**
     * Reused out-array; index 1 receives how far the parent moved this view in the window during a
     * dispatch.
     */
    private val scrollOffset = IntArray(2)
    /**
     * Total window shift caused by the parent in the current gesture, added to the
     * velocity-tracker copy so velocity is measured in a frame that does not move.
     */
    private var nestedOffsetY = 0
    private val touchSlop: Int
    private val minimumFlingVelocity: Int
    private val maximumFlingVelocity: Int
    private val childHelper: NestedScrollingChildHelper
    /**
     * Previous scroller Y; flings start at 0, so the first frame's delta is currY itself.
     */
    private var lastFlingY = 0
    private val scroller: OverScroller
    /**
     * Runs once per animation frame and forwards only the change in scroller Y, ignoring what the
     * parent consumed; e.g. currY going 0, 40, 75 yields deltas 40 then 35.
     */
    private val flingRunnable: Runnable = object : Runnable {
        override fun run() {
            if (!scroller.computeScrollOffset()) {
                stopFling()
                return
            }

            val y = scroller.currY
            val dy = y - lastFlingY
            lastFlingY = y

            dispatchNestedPreScroll(0, dy, null, null, ViewCompat.TYPE_NON_TOUCH)

            if (scroller.isFinished) {
                stopFling()
            } else {
                postOnAnimation(this)
            }
        }
    }

    init {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
        minimumFlingVelocity = configuration.scaledMinimumFlingVelocity
        maximumFlingVelocity = configuration.scaledMaximumFlingVelocity

        childHelper = NestedScrollingChildHelper(this)
        scroller = OverScroller(context)

        // Defaults to false, so the view behaves as a plain WebView unless the attribute is set.
        val theme = context.obtainStyledAttributes(attrs, R.styleable.ZMPrismNestedScrollWebView, defStyle, defStyleRes)
        isNestedScrollingEnabled = theme.getBoolean(R.styleable.ZMPrismNestedScrollWebView_prismEnableNestedScrolling, false)
        theme.recycle()

        isFocusableInTouchMode = true
    }

    /**
     * Ends only the touch-type nested scroll; a running fling uses TYPE_NON_TOUCH and keeps going.
     */
    private fun resetTouch() {
        isBeingDragged = false
        stopNestedScroll()
        nestedOffsetY = 0
        scrollConsumed.fill(0)
        scrollOffset.fill(0)
        recycleVelocityTracker()
    }

    private fun initVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
    }

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int): Boolean {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean {
        return dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, ViewCompat.TYPE_TOUCH)
    }

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?, type: Int, consumed: IntArray) {
        childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed)
    }

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?, type: Int): Boolean {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type)
    }

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?): Boolean {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun getNestedScrollAxes() = ViewCompat.SCROLL_AXIS_VERTICAL

    override fun hasNestedScrollingParent(): Boolean {
        return hasNestedScrollingParent(ViewCompat.TYPE_TOUCH)
    }

    override fun hasNestedScrollingParent(type: Int): Boolean {
        return childHelper.hasNestedScrollingParent(type)
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return childHelper.isNestedScrollingEnabled
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.isNestedScrollingEnabled = enabled
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return startNestedScroll(axes, ViewCompat.TYPE_TOUCH)
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return childHelper.startNestedScroll(axes, type)
    }

    override fun stopNestedScroll() {
        stopNestedScroll(ViewCompat.TYPE_TOUCH)
    }

    override fun stopNestedScroll(type: Int) {
        childHelper.stopNestedScroll(type)
    }

    // Average Y of all pointers, leaving out the pointer that is going up.
    private fun calculateAverageY(event: MotionEvent): Float {
        val action = event.actionMasked
        val skipIndex = action == MotionEvent.ACTION_POINTER_UP
        val count = event.pointerCount
        var sumY = 0f
        for (i in 0 until count) {
            if (!skipIndex || i != event.actionIndex) {
                val x = event.getX(i)
                sumY += event.getY(i)
            }
        }
        val div = if (skipIndex) count - 1 else count
        return sumY / div
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isNestedScrollingEnabled) {
            return super.onTouchEvent(event)
        }

        initVelocityTracker()
        // Copy shifted by nestedOffsetY for the velocity tracker, leaving the real event for
        // WebView.
        val vtev = MotionEvent.obtain(event)
        vtev.offsetLocation(0f, nestedOffsetY.toFloat())
        // True only for single-pointer events; with several pointers the tracker is cleared, so
        // fling velocity reflects one finger.
        val activePointerIndex = event.pointerCount == 1
        if (!activePointerIndex) {
            velocityTracker?.clear()
        }

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Aborting marks the scroller finished, so the runnable's next frame calls
                // stopFling.
                scroller.abortAnimation()
                lastTouchY = calculateAverageY(event)
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
            }
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                lastTouchY = calculateAverageY(event)
            }
            MotionEvent.ACTION_MOVE -> {
                val avgY = calculateAverageY(event)
                // Positive when the finger moves up, which scrolls content down.
                var dy = lastTouchY - avgY

                if (!isBeingDragged && abs(dy) > touchSlop) {
                    isBeingDragged = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                    // Slop is removed so dragging starts without a jump; e.g. slop 8 and dy 20
                    // gives 12.
                    dy = if (dy > 0) dy - touchSlop else dy + touchSlop
                }

                if (isBeingDragged) {
                    lastTouchY = avgY
                    // The parent gets the first share; its consumed part leaves dy, and any window
                    // shift is taken out of lastTouchY and the event so the next delta is not
                    // inflated.
                    if (dispatchNestedPreScroll(0, dy.roundToInt(), scrollConsumed, scrollOffset)) {
                        dy -= scrollConsumed[1]
                        lastTouchY -= scrollOffset[1]
                        event.offsetLocation(0f, -scrollOffset[1].toFloat())
                        nestedOffsetY += scrollOffset[1]
                    }

                    val oldY = scrollY
                    // The page itself is scrolled by WebView in super.onTouchEvent; this only
                    // works out what will not fit. E.g. range 1000, scrollY 990, dy 25 gives
                    // newScrollY 1000, 10 consumed, 15 offered to the parent.
                    val range = computeVerticalScrollRange() - height

                    val newScrollY = (oldY + dy.roundToInt()).coerceAtLeast(0).coerceAtMost(range)
                    val dyConsumed = newScrollY - oldY
                    val dyUnconsumed = dy.roundToInt() - dyConsumed

                    if (dyUnconsumed != 0) {
                        // Any window shift from the parent's scroll is removed in the same way as
                        // after the pre-scroll.
                        dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, scrollOffset, ViewCompat.TYPE_TOUCH, scrollConsumed)

                        lastTouchY -= scrollOffset[1]
                        event.offsetLocation(0f, -scrollOffset[1].toFloat())
                        nestedOffsetY += scrollOffset[1]
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                if (velocityTracker != null) {
                    velocityTracker!!.addMovement(vtev)
                    // Pixels per second, capped at the maximum; the sign is flipped below because
                    // a finger moving down (positive velocity) scrolls content up.
                    velocityTracker!!.computeCurrentVelocity(1000, maximumFlingVelocity.toFloat())
                    val initialVelocity = velocityTracker!!.yVelocity.toInt()

                    if (abs(initialVelocity) >= minimumFlingVelocity) {
                        // If the parent does not pre-fling, a non-touch nested scroll starts, the
                        // scroller flings from 0 with an unbounded Y range, and the fling is
                        // reported as consumed.
                        if (!dispatchNestedPreFling(0f, -initialVelocity.toFloat())) {
                            startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH)
                            scroller.fling(0, 0, 0, -initialVelocity, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0)
                            postOnAnimation(flingRunnable)
                            dispatchNestedFling(0f, -initialVelocity.toFloat(), true)
                        }
                    }
                }
                resetTouch()
            }
            MotionEvent.ACTION_CANCEL -> resetTouch()
        }

        // Added after the switch, so ACTION_UP's copy is added before velocity is computed and
        // resetTouch has already nulled the tracker here.
        if (activePointerIndex && velocityTracker != null) {
            velocityTracker!!.addMovement(vtev)
        }
        vtev.recycle()
        // Returned for every action, so WebView still handles all events while nested scrolling is
        // on.
        return super.onTouchEvent(event)
    }

    private fun recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker!!.recycle()
            velocityTracker = null
        }
    }

    /**
     * Resets lastFlingY so the next fling again starts its deltas from 0.
     */
    private fun stopFling() {
        lastFlingY = 0
        scroller.abortAnimation()
        stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
    }
}
