/*
 * A WebView that acts as a vertical nested-scrolling child. When nested scrolling is enabled,
 * onTouchEvent turns finger drags into pre-scroll and scroll dispatches to the nested scrolling
 * parent through NestedScrollingChildHelper, then passes the event on to the WebView's own touch
 * handling. A release fast enough to fling starts an OverScroller, and FlingRunnable sends each
 * frame's step to the parent as a non-touch pre-scroll. Per-gesture touch state (last Y, dragging
 * flag, total window shift, velocity tracker) lives in fields shared across the events of one
 * gesture, and resetScrollState clears it on up or cancel. It also records the last requested URL
 * in homeUrl and reports changes in shown state to one listener.
 */
package us.zoom.unifywebview.internal.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewParent
import android.webkit.WebView
import android.widget.OverScroller
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import kotlin.math.abs
import kotlin.math.roundToInt

class NestedScrollableWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): WebView(context, attrs, defStyle), NestedScrollingChild3 {

    /**
     * onVisibilityChanged2 receives the new shown state only when it differs from the last one
     * reported; see updateVisibility.
     */
    interface VisibilityListener {
        fun onVisibilityChanged2(visible: Boolean)
    }

    companion object {
        private const val TAG = "UnifyWebView"
    }

    private var visibilityListener: VisibilityListener? = null
    /**
     * The last shown state passed to the listener starts false, so the first check that finds the
     * view shown reports true.
     */
    private var wasShown = false

    /**
     * Set after each loadUrl call to the URL just requested, and empty until the first load.
     */
    var homeUrl: String = ""

    private var lifecycleState: Lifecycle.State = Lifecycle.State.DESTROYED

    private val nestedScrollHelper = NestedScrollingChildHelper(this)
    /**
     * Index 1 holds the vertical distance the parent consumed in the last dispatch; the array is
     * reused for every dispatch in a gesture and zeroed by resetScrollState.
     */
    private val mScrollConsumed = IntArray(2)
    /**
     * Index 1 holds how far this view moved in the window during the last dispatch; it is
     * subtracted from the touch Y so finger positions stay relative to where the view now sits.
     */
    private val mScrollOffset = IntArray(2)
    /**
     * The sum of those window shifts over the current gesture is added back to a copy of each
     * event, so the velocity tracker sees positions as if the view had not moved; it resets to 0
     * on up or cancel.
     */
    private var mTotalScrollOffset = 0
    private var mLastTouchY = 0f
    private var mIsDragging = false
    private var mFlingScroller = OverScroller(context)
    /**
     * The scroller's Y at the previous fling frame; the difference from currY is the step
     * dispatched, and each fling starts from 0.
     */
    private var mLastFlingY = 0

    /**
     * A move must exceed this distance before a drag begins.
     */
    private val mTouchSlop: Int
    private val mFlingRunnable = FlingRunnable()
    private val mMinFlingVelocity: Int
    private val mMaxFlingVelocity: Int
    private var mVelocityTracker: VelocityTracker? = null


    /**
     * The thresholds come from ViewConfiguration, so they scale with screen density.
     */
    init {
        val vc = ViewConfiguration.get(context)
        mTouchSlop = vc.scaledTouchSlop
        mMinFlingVelocity = vc.scaledMinimumFlingVelocity
        mMaxFlingVelocity = vc.scaledMaximumFlingVelocity

        isFocusableInTouchMode = true

        initialize()
    }

    private fun initialize() {
    }

    /**
     * The listener is dropped after the WebView is destroyed, so later visibility changes report
     * nothing.
     */
    override fun destroy() {
        super.destroy()
        visibilityListener = null
    }


    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean = nestedScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean = nestedScrollHelper.dispatchNestedPreFling(velocityX, velocityY)
    /**
     * The four-argument form passes type 0, which is ViewCompat.TYPE_TOUCH.
     */
    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean {
        return dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, 0)
    }
    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean = nestedScrollHelper.dispatchNestedScroll(
        dxConsumed,
        dyConsumed,
        dxUnconsumed,
        dyUnconsumed,
        offsetInWindow,
    )

    override fun getNestedScrollAxes(): Int = ViewCompat.SCROLL_AXIS_VERTICAL

    /**
     * Type 0 is TYPE_TOUCH, so this checks only for a parent of a touch scroll, not of a fling.
     */
    override fun hasNestedScrollingParent(): Boolean {
        return hasNestedScrollingParent(0)
    }

    override fun isNestedScrollingEnabled(): Boolean = nestedScrollHelper.isNestedScrollingEnabled

    /**
     * homeUrl is updated after the super call, whatever the result of the load.
     */
    override fun loadUrl(url: String) {
        super.loadUrl(url)
        homeUrl = url
    }

    override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>) {
        super.loadUrl(url, additionalHttpHeaders)
        homeUrl = url
    }

    /**
     * Every path ends in super.onTouchEvent(ev), so the WebView still handles its own scrolling;
     * this method adds nested dispatches around it and returns whatever the WebView returns.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // With nested scrolling off, none of the drag, fling or tracker state is touched.
        if (!isNestedScrollingEnabled()) {
            // 未开嵌套
            return super.onTouchEvent(ev)
        }

        // The tracker is created at the first event of a gesture and recycled by resetScrollState.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain()
        }
        var canChildScroll = true
        // The private copy is shifted by the gesture's total window movement; only this copy goes
        // to the velocity tracker, and it is recycled at the end.
        val event = MotionEvent.obtain(ev)
        event.offsetLocation(0f, mTotalScrollOffset.toFloat())


        // With more than one finger down, the tracker is cleared and this event is not added, so a
        // later fling measures single-finger movement only.
        if (ev.pointerCount != 1) {
            canChildScroll = false
        }

        if (!canChildScroll) {
            mVelocityTracker?.clear()
        }

        when (ev.actionMasked) {
            // A new touch stops any running fling and begins a touch-type nested scroll.
            MotionEvent.ACTION_DOWN -> {
                mFlingScroller.abortAnimation()
                mLastTouchY = averageTouchY(ev)
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH)
            }
            // Re-basing on the new average when a finger joins or leaves keeps the next move from
            // jumping by the change in the average.
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                mLastTouchY = averageTouchY(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                val averageY = averageTouchY(ev)
                var dy = mLastTouchY - averageY
                // The first drag step has the slop removed so content does not jump by it: with a
                // slop of 8, a dy of 12 becomes 4 and a dy of -12 becomes -4.
                if (!mIsDragging && abs(dy) > mTouchSlop) {
                    mIsDragging = true
                    val parent: ViewParent? = getParent()
                    parent?.requestDisallowInterceptTouchEvent(true)

                    if (dy > 0) {
                        dy -= mTouchSlop
                    } else {
                        dy += mTouchSlop
                    }
                }
                if (mIsDragging) {
                    mLastTouchY = averageY
                    // Let the nested scrolling parent consume first, then shift the event by how far this view moved
                    if (dispatchNestedPreScroll(0, dy.roundToInt(), mScrollConsumed, mScrollOffset)) {
                        // Only what the parent left over carries on: if dy is 30 and the parent
                        // consumed 20, 10 remains for this view.
                        dy -= mScrollConsumed[1]
                        mLastTouchY -= mScrollOffset[1].toFloat()
                        ev.offsetLocation(0f, -mScrollOffset[1].toFloat())
                        mTotalScrollOffset += mScrollOffset[1]
                    }
                    // This only estimates what the content can absorb by clamping scrollY + dy to
                    // 0..range-height, and it scrolls nothing: with scrollY 900, max 1000 and dy
                    // 150, newScrollY is 1000, dyConsumed is 100 and dyUnconsumed is 50.
                    val scrollY = scrollY
                    val maxScrollY = computeVerticalScrollRange() - height
                    val newScrollY = (scrollY + dy.roundToInt())
                        .coerceAtLeast(0)
                        .coerceAtMost(maxScrollY)
                    val dyConsumed = newScrollY - scrollY
                    val dyUnconsumed = dy.roundToInt() - dyConsumed
                    // The rest is offered to the parent only when the content hits an end, and the
                    // event and last Y are shifted again by how far the view moved.
                    if (dyUnconsumed != 0) {
                        dispatchNestedScroll(
                            0,
                            dyConsumed,
                            0,
                            dyUnconsumed,
                            mScrollOffset,
                            ViewCompat.TYPE_TOUCH,
                            mScrollConsumed,
                        )
                        mLastTouchY -= mScrollOffset[1].toFloat()
                        ev.offsetLocation(0f, -mScrollOffset[1].toFloat())
                        mTotalScrollOffset += mScrollOffset[1]
                    }
                }
            }
            // Velocity is in pixels per second, capped at the maximum fling velocity, and it is
            // negated because a finger moving up (negative velocity) means scrolling further down
            // the content (positive scroll).
            MotionEvent.ACTION_UP -> {
                val tracker = mVelocityTracker
                if (tracker != null) {
                    tracker.addMovement(event)
                    tracker.computeCurrentVelocity(1000, mMaxFlingVelocity.toFloat())
                    val yvel = tracker.yVelocity.toInt()
                    if (abs(yvel) >= mMinFlingVelocity) {
                        // If the parent does not take the pre-fling, a non-touch nested scroll
                        // starts and the scroller flings from 0 with unbounded Y limits, so
                        // FlingRunnable can feed each step to the parent; dispatchNestedFling then
                        // reports the fling as consumed.
                        if (!dispatchNestedPreFling(0f, -yvel.toFloat())) {
                            startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH)
                            mFlingScroller.fling(0, 0, 0, -yvel, 0, 0, Int.MIN_VALUE, Int.MAX_VALUE, 0, 0)
                            postOnAnimation(mFlingRunnable)
                            dispatchNestedFling(0f, -yvel.toFloat(), true)
                        }
                    }
                    // The up event was already added to the tracker above, so it is not added
                    // again below.
                    canChildScroll = false
                }
                resetScrollState()
            }
            // A cancelled gesture clears its state without starting any fling.
            MotionEvent.ACTION_CANCEL -> {
                resetScrollState()
            }
        }
        if (canChildScroll) {
            mVelocityTracker?.addMovement(event)
        }
        event.recycle()

        return super.onTouchEvent(ev)
    }

    /**
     * A visibility change of this view or of any ancestor re-checks isShown and may notify the
     * listener.
     */
    public override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateVisibility()
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedScrollHelper.isNestedScrollingEnabled = enabled
    }

    fun setOnVisibilityChangeListener(visibilityChangeListener: VisibilityListener) {
        this.visibilityListener = visibilityChangeListener
    }

    /**
     * The one-argument start and stop use the touch type, so they leave a fling's non-touch nested
     * scroll running.
     */
    override fun startNestedScroll(axes: Int): Boolean {
        return startNestedScroll(axes, ViewCompat.TYPE_TOUCH)
    }

    /**
     * A current nested scroll operation on this view is ended.
     */
    override fun stopNestedScroll() {
        stopNestedScroll(ViewCompat.TYPE_TOUCH)
    }

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int): Boolean {
        return nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }

    /**
     * Stores the state and re-runs the shown check; that check itself reads isShown.
     */
    fun setLifecycleState(lifecycleState: Lifecycle.State) {
        this.lifecycleState = lifecycleState
        updateVisibility()
    }


    /**
     * This NestedScrollingChild3 form fills consumed with what the parent used; onTouchEvent
     * passes mScrollConsumed.
     */
    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int,
        consumed: IntArray
    ) {
        nestedScrollHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            type,
            consumed,
        )
    }

    override fun hasNestedScrollingParent(type: Int): Boolean {
        return nestedScrollHelper.hasNestedScrollingParent(type)
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return nestedScrollHelper.startNestedScroll(axes, type)
    }

    override fun stopNestedScroll(type: Int) {
        nestedScrollHelper.stopNestedScroll(type)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        return nestedScrollHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            type,
        )
    }


    /**
     * Ends the touch nested scroll and clears the per-gesture fields, then recycles and nulls the
     * tracker so the next gesture obtains a new one; a fling started on up keeps running because
     * it uses the non-touch type.
     */
    private fun resetScrollState() {
        mIsDragging = false
        stopNestedScroll()
        mTotalScrollOffset = 0
        mScrollConsumed.fill(0)
        mScrollOffset.fill(0)
        if (mVelocityTracker != null) {
            mVelocityTracker!!.recycle()
            mVelocityTracker = null
        }
    }


    // Average Y of all pointers, leaving out the one that is going up
    private fun averageTouchY(ev: MotionEvent): Float {
        val action = ev.actionMasked
        val isPointerUp = action == MotionEvent.ACTION_POINTER_UP
        val skipIndex = if (isPointerUp) ev.actionIndex else -1
        var total = 0f
        val count = ev.pointerCount
        for (i in 0 until count) {
            if (isPointerUp && i == skipIndex) {
                continue
            }
            ev.getX(i)
            total += ev.getY(i)
        }
        // The divisor leaves out the lifting finger: with three pointers at Y 100, 200 and 300 and
        // the one at 300 lifting, the result is (100+200)/2 = 150.
        return total / if (isPointerUp) count - 1 else count
    }


    /**
     * The listener is notified only on a change, so repeated calls with the same isShown are
     * silent.
     */
    private fun updateVisibility() {
        val isShown = isShown
        if (wasShown != isShown) {
            wasShown = isShown
            visibilityListener?.onVisibilityChanged2(isShown)
        }
    }

    /**
     * Ends the fling and its non-touch nested scroll, and resets the Y baseline to 0 so the next
     * fling starts fresh.
     */
    private fun resetFling() {
        mLastFlingY = 0
        mFlingScroller.abortAnimation()
        stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
    }

    // Hands each fling step to the nested scrolling parent until the scroller stops
    private inner class FlingRunnable : Runnable {
        override fun run() {
            // computeScrollOffset returns false once the scroller has finished, which ends the
            // loop.
            if (!mFlingScroller.computeScrollOffset()) {
                resetFling()
                return
            }
            val y = mFlingScroller.currY
            // Only the step since the last frame is sent, so currY 40 followed by 65 dispatches
            // 25; nothing is read back, and this runnable does not scroll the WebView itself.
            val dy = y - mLastFlingY
            mLastFlingY = y
            dispatchNestedPreScroll(0, dy, null, null, ViewCompat.TYPE_NON_TOUCH)
            if (mFlingScroller.isFinished) {
                resetFling()
            } else {
                // Reposts itself for the next animation frame.
                postOnAnimation(this)
            }
        }
    }
}
