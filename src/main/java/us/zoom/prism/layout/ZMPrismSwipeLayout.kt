/*
 * A horizontally swipeable row: one content view sits at the left edge, and two internally created
 * linear panels are laid out just past its left and right edges, holding the buttons whose layout
 * params name a panel. Both onInterceptTouchEvent and onTouchEvent record the down point and test
 * each move against touch slop and a 45 degree angle. Once a horizontal swipe is recognised,
 * events go to a ViewDragHelper, which moves the content view. The drag callback shifts the
 * revealed panel by the same offset, and on release it picks closed, start-open or end-open from
 * velocity or thresholds. drawerState is shared by the release logic, tap-to-close, the open/close
 * methods and onLayout, and computeScroll drives the settle animations they start.
 */
package us.zoom.prism.layout

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IntDef
import androidx.core.view.children
import androidx.customview.widget.ViewDragHelper
import us.zoom.prism.baseview.ZMPrismViewGroup
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.extension.withStyle
import us.zoom.prism.log.PrismLogger
import us.zoom.videomeetings.R
import kotlin.math.abs
import kotlin.math.atan2

/**
 * Expects exactly three direct children, in the order startPanel, endPanel, then a single content
 * view; measuring and layout fall back or do nothing in any other case.
 */
class ZMPrismSwipeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ZMPrismViewGroup(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Capture is allowed whenever a content view exists and at least one panel has a child, and
     * dragging is clamped between the two panel widths.
     */
    private val dragHelper: ViewDragHelper

    /**
     * Receives every event before the swipe logic in both touch methods. Only a single tap is
     * handled, and when it consumes an event the rest of that method is skipped.
     */
    private val gestureDetector: GestureDetector

    /**
     * Created in init and added before anything else, so they occupy child indices 0 and 1.
     */
    private val startPanel: ZMPrismLinearLayout
    private val endPanel: ZMPrismLinearLayout

    /**
     * Reused by isTouchOnContent so each hit test writes into the same rectangle instead of
     * allocating one.
     */
    private val hitRect: Rect

    /**
     * Pointer id of the first finger of the current gesture; reset to INVALID_POINTER_ID on up or
     * cancel.
     */
    private var activePointerId: Int
    /**
     * Becomes true once a move passes isHorizontalSwipe; after that, MOVE events are forwarded to
     * dragHelper.
     */
    private var isDragging: Boolean
    private var initialTouchX: Float
    private var initialTouchY: Float
    /**
     * True when the down landed inside the content view's current bounds. Swipe detection only
     * runs for such gestures.
     */
    private var startedOnContent: Boolean

    /**
     * Holds the state a slide is heading toward. It is set when the slide starts, not when the
     * animation finishes.
     */
    @DrawerState
    private var drawerState: Int

    init {
        dragHelper = ViewDragHelper.create(this, createDragCallback())
        gestureDetector = GestureDetector(context, createGestureListener())

        startPanel = ZMPrismLinearLayout(context)
        endPanel = ZMPrismLinearLayout(context)

        hitRect = Rect()

        drawerState = STATE_CLOSED
        activePointerId = MotionEvent.INVALID_POINTER_ID
        isDragging = false
        initialTouchX = 0f
        initialTouchY = 0f
        startedOnContent = false

        // Passes through the overridden addView with default params whose option is content, and
        // succeeds because childCount is below 3 at this point.
        addView(startPanel, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(endPanel, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Ensure no inherited padding remains once children are added
        super.setPadding(0, 0, 0, 0)
    }

    /**
     * Routes a child by its optionType. Start and end children go into the matching panel at wrap
     * width and full height. Any other value takes the single content slot, and a further content
     * child is logged and dropped.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // Params of a foreign type are wrapped, so their optionType defaults to OPTION_CONTENT.
        val layoutParams = params as? LayoutParams ?: LayoutParams(params)
        when (layoutParams.optionType) {
            LayoutParams.OPTION_START -> {
                val linearParams = ZMPrismLinearLayout.LayoutParams(params)
                linearParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                linearParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                startPanel.addView(child, linearParams)
            }
            LayoutParams.OPTION_END -> {
                val linearParams = ZMPrismLinearLayout.LayoutParams(params)
                linearParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                linearParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                endPanel.addView(child, linearParams)
            }
            else -> {
                // childCount already includes both panels, so only one content child fits. For
                // example, a second content child arrives with childCount 3 and is rejected.
                if (childCount < 3) {
                    // Allow add view only start panel, end panel, and content.
                    super.addView(child, index, params)
                } else {
                    PrismLogger.log(TAG, "[addView] Only one content view is supported.")
                }
            }
        }
    }

    public override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return LayoutParams(context, attrs)
    }

    /**
     * Any requested padding becomes zero, so the content starts at x 0 and the panels sit exactly
     * at its edges.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Disallow external padding.
        super.setPadding(0, 0, 0, 0)
    }

    override fun setPaddingRelative(start: Int, top: Int, end: Int, bottom: Int) {
        // Disallow external padding.
        super.setPaddingRelative(0, 0, 0, 0)
    }

    /**
     * Clears the panels' translation and the content's; drawerState is left as is until the next
     * onLayout resets it.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Reset view translation
        startPanel.translationX = 0f
        endPanel.translationX = 0f
        findContentView()?.translationX = 0f
    }

    /**
     * Adds a button to the start panel of the swipe layout.
     */
    fun addStartButton(
        icon: Drawable,
        text: CharSequence?,
        fillColor: ColorStateList?,
        clickListener: OnClickListener?
    ): ZMPrismButton {
        // The OPTION_START params make addView route the button into startPanel; it is returned so
        // the caller can adjust it further.
        val button = createSwipeButton(icon, text, fillColor, clickListener)
        addView(
            button,
            LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.OPTION_START)
        )
        return button
    }

    /**
     * Adds a button to the end panel of the swipe layout.
     */
    fun addEndButton(
        icon: Drawable,
        text: CharSequence?,
        fillColor: ColorStateList?,
        clickListener: OnClickListener?
    ): ZMPrismButton {
        val button = createSwipeButton(icon, text, fillColor, clickListener)
        addView(
            button,
            LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.OPTION_END)
        )
        return button
    }

    private fun createSwipeButton(
        icon: Drawable,
        text: CharSequence?,
        fillColor: ColorStateList?,
        clickListener: OnClickListener?
    ): ZMPrismButton {
        // Both null and empty text select the icon-only style.
        val style = if (text.isNullOrEmpty()) {
            R.style.ZMPrismSwipeLayoutSwipeButton
        } else {
            R.style.ZMPrismSwipeLayoutSwipeButton_WithLabel
        }
        // The button is built from the context returned by withStyle for the chosen style, with
        // defStyleAttr 0.
        val context = context.withStyle(style)
        return ZMPrismButton(context, defStyleAttr = 0).apply {
            this.icon = icon
            setBackgroundColor(fillColor)
            setText(text)
            setOnClickListener(clickListener)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Without any buttons there is nothing to reveal, so the layout handles touches like a
        // plain view group.
        if (startPanel.childCount == 0 && endPanel.childCount == 0) {
            return super.onTouchEvent(ev)
        }

        if (gestureDetector.onTouchEvent(ev)) {
            return true
        }

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragHelper.processTouchEvent(ev)
                // A down event carries only one pointer, so index 0 identifies the finger to
                // track.
                activePointerId = ev.getPointerId(0)
                initialTouchX = ev.x
                initialTouchY = ev.y
                isDragging = false
                // The hit test uses the content's current, possibly dragged, bounds.
                startedOnContent = isTouchOnContent(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                // Before a swipe is recognised, moves are not forwarded to dragHelper. Once one
                // is, the parent is told not to intercept, so an enclosing scroller cannot take
                // over the gesture.
                if (startedOnContent && !isDragging) {
                    val pointerIndex = ev.findPointerIndex(activePointerId)
                    // The finger that went down first has lifted; the rest of the gesture is not
                    // taken as a swipe.
                    if (pointerIndex < 0) return startedOnContent
                    val x = ev.getX(pointerIndex)
                    val y = ev.getY(pointerIndex)
                    val dx = x - initialTouchX
                    val dy = y - initialTouchY
                    if (isHorizontalSwipe(dx, dy)) {
                        isDragging = true
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                } else if (isDragging) {
                    dragHelper.processTouchEvent(ev)
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                dragHelper.processTouchEvent(ev)
                activePointerId = MotionEvent.INVALID_POINTER_ID
                isDragging = false
                startedOnContent = false
            }
            else -> {
                // Pointer down and up events are forwarded so dragHelper keeps track of additional
                // fingers.
                dragHelper.processTouchEvent(ev)
            }
        }

        // Claiming the stream when the down hit the content keeps later events of the gesture
        // coming here.
        return startedOnContent
    }

    /**
     * Mirrors onTouchEvent but returns isDragging, so views inside the content keep receiving taps
     * until a horizontal swipe is recognised. From then on, the rest of the gesture is routed to
     * onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (startPanel.childCount == 0 && endPanel.childCount == 0) {
            return false
        }

        if (gestureDetector.onTouchEvent(ev)) {
            return true
        }

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Reset drag state on new touch
                dragHelper.processTouchEvent(ev)
                activePointerId = ev.getPointerId(0)
                initialTouchX = ev.x
                initialTouchY = ev.y
                isDragging = false
                startedOnContent = isTouchOnContent(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                if (startedOnContent && !isDragging) {
                    val pointerIndex = ev.findPointerIndex(activePointerId)
                    if (pointerIndex < 0) return false
                    val x = ev.getX(pointerIndex)
                    val y = ev.getY(pointerIndex)
                    val dx = x - initialTouchX
                    val dy = y - initialTouchY
                    if (isHorizontalSwipe(dx, dy)) {
                        isDragging = true
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    return isDragging
                } else if (isDragging) {
                    dragHelper.processTouchEvent(ev)
                    return isDragging
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                dragHelper.processTouchEvent(ev)
                activePointerId = MotionEvent.INVALID_POINTER_ID
                isDragging = false
                startedOnContent = false
            }
            else -> {
                dragHelper.processTouchEvent(ev)
            }
        }

        return isDragging
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Any other child count, such as before the content view is added, defers to the
        // superclass measurement.
        if (childCount != 3) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val contentView = findContentView()

        if (contentView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // Only the content uses the incoming specs, and its size becomes this layout's size. For
        // example, content measuring 1080x200 makes the layout 1080x200, and each panel is
        // measured at most 1080 wide and exactly 200 high.
        measureChild(contentView, widthMeasureSpec, heightMeasureSpec)

        val contentWidth = contentView.measuredWidth
        val contentHeight = contentView.measuredHeight

        val childWidthSpec = MeasureSpec.makeMeasureSpec(
            contentWidth, MeasureSpec.AT_MOST
        )
        val childHeightSpec = MeasureSpec.makeMeasureSpec(
            contentHeight, MeasureSpec.EXACTLY
        )

        startPanel.measure(childWidthSpec, childHeightSpec)
        endPanel.measure(childWidthSpec, childHeightSpec)

        setMeasuredDimension(contentWidth, contentHeight)
    }

    /**
     * Positions follow physical left and right, not layout direction. With width 1080, a 300 px
     * start panel spans -300..0 and a 240 px end panel spans 1080..1320, both outside the visible
     * bounds until translated.
     */
    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (childCount != 3) {
            return
        }

        val contentView = findContentView() ?: return

        contentView.layout(
            0,
            0,
            contentView.measuredWidth,
            contentView.measuredHeight
        )

        startPanel.layout(
            -startPanel.measuredWidth,
            0,
            0,
            startPanel.measuredHeight
        )
        endPanel.layout(
            width,
            0,
            width + endPanel.measuredWidth,
            endPanel.measuredHeight
        )

        // Layout puts the content back at left 0, so the panels go back with it and the state must
        // read closed.
        startPanel.translationX = 0f
        endPanel.translationX = 0f
        drawerState = STATE_CLOSED
    }

    override fun computeScroll() {
        // Advances the settle animation started by smoothSlideViewTo or settleCapturedViewAt by
        // one step, and schedules another frame while it is still moving.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation()
        }
    }

    /**
     * Returns early without a content view. Otherwise it animates the content back to left 0 and
     * sets the state immediately.
     */
    fun close() {
        val contentView = findContentView() ?: return
        dragHelper.smoothSlideViewTo(contentView, 0, contentView.top)
        drawerState = STATE_CLOSED
        postInvalidateOnAnimation()
    }

    fun openStartPanel() {
        val contentView = findContentView() ?: return
        // Targets the start panel's laid-out width, which stays 0 until layout has happened.
        dragHelper.smoothSlideViewTo(contentView, startPanel.width, contentView.top)
        drawerState = STATE_OPEN_START
        postInvalidateOnAnimation()
    }

    fun openEndPanel() {
        val contentView = findContentView() ?: return
        dragHelper.smoothSlideViewTo(contentView, -endPanel.width, contentView.top)
        drawerState = STATE_OPEN_END
        postInvalidateOnAnimation()
    }

    /**
     * A tap while a panel is open closes it only when it lands on the content. Taps on a revealed
     * panel fall outside the content's bounds and reach its buttons.
     */
    private fun createGestureListener(): GestureDetector.OnGestureListener {
        return object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(ev: MotionEvent): Boolean {
                if (drawerState == STATE_CLOSED) {
                    return false
                }
                if (isTouchOnContent(ev)) {
                    close()
                    return true
                }
                return false
            }
        }
    }

    private fun createDragCallback(): ViewDragHelper.Callback {
        return object : ViewDragHelper.Callback() {
            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                return findContentView() != null && (startPanel.childCount != 0 || endPanel.childCount != 0)
            }

            override fun clampViewPositionHorizontal(
                child: View, left: Int, dx: Int
            ): Int {
                // Limits left to the range from -endPanel.width to startPanel.width. With an end
                // panel of 240 and a start panel of 300, left -500 becomes -240 and 400 becomes
                // 300, and a zero-width panel blocks dragging toward it.
                return left.coerceAtLeast(-endPanel.width).coerceAtMost(startPanel.width)
            }

            /**
             * Moves the revealed panel by the content's offset so its edge stays against the
             * content. For example, left -120 sets endPanel.translationX to -120, showing it from
             * 960 to 1200 on a 1080 wide row.
             */
            override fun onViewPositionChanged(
                changedView: View, left: Int, top: Int, dx: Int, dy: Int
            ) {
                when {
                    left == 0 -> {
                        startPanel.translationX = 0f
                        endPanel.translationX = 0f
                    }
                    left < 0 -> {
                        startPanel.translationX = 0f
                        endPanel.translationX = left.toFloat()
                    }
                    else -> {
                        startPanel.translationX = left.toFloat()
                        endPanel.translationX = 0f
                    }
                }
            }

            /**
             * A release at exactly 0 just records closed. Otherwise a fling past minVelocity
             * decides by direction, and a slower release compares left against quarter-width
             * thresholds that depend on the state before this drag.
             */
            override fun onViewReleased(
                releasedChild: View, xvel: Float, yvel: Float
            ) {
                val left = releasedChild.left
                if (left == 0) {
                    drawerState = STATE_CLOSED
                    return
                }
                when {
                    // Positive xvel is a rightward fling, which closes an end reveal or opens the
                    // start panel.
                    xvel > dragHelper.minVelocity -> {
                        if (left < 0) {
                            // End panel is open
                            dragHelper.settleCapturedViewAt(0, releasedChild.top)
                            drawerState = STATE_CLOSED
                        } else {
                            // Start panel is open
                            dragHelper.settleCapturedViewAt(startPanel.width, releasedChild.top)
                            drawerState = STATE_OPEN_START
                        }
                    }
                    // A leftward fling opens the end panel or closes a start reveal.
                    xvel < -dragHelper.minVelocity -> {
                        if (left < 0) {
                            // End panel is open, stay open
                            dragHelper.settleCapturedViewAt(-endPanel.width, releasedChild.top)
                            drawerState = STATE_OPEN_END
                        } else {
                            // Start panel is open, close it
                            dragHelper.settleCapturedViewAt(0, releasedChild.top)
                            drawerState = STATE_CLOSED
                        }
                    }
                    else -> {
                        // drawerState still holds the value from before this drag, so the
                        // thresholds depend on where the content started.
                        when (drawerState) {
                            STATE_OPEN_START -> {
                                // With a start panel of 300 and an end panel of 240, a release at
                                // -70 (below -60) opens the end panel, one at 200 (below 225)
                                // closes, and one at 260 stays open.
                                if (left < -endPanel.width * SWIPE_THRESHOLD_FRACTION) {
                                    dragHelper.settleCapturedViewAt(
                                        -endPanel.width,
                                        releasedChild.top
                                    )
                                    drawerState = STATE_OPEN_END
                                } else if (left < startPanel.width * (1 - SWIPE_THRESHOLD_FRACTION)) {
                                    dragHelper.settleCapturedViewAt(0, releasedChild.top)
                                    drawerState = STATE_CLOSED
                                } else {
                                    dragHelper.settleCapturedViewAt(
                                        startPanel.width,
                                        releasedChild.top
                                    )
                                    drawerState = STATE_OPEN_START
                                }
                            }
                            STATE_OPEN_END -> {
                                // With the same widths, a release above 75 opens the start panel,
                                // one above -180 closes, and anything further left stays end-open.
                                // For example, -150 closes.
                                if (left > startPanel.width * SWIPE_THRESHOLD_FRACTION) {
                                    dragHelper.settleCapturedViewAt(
                                        startPanel.width,
                                        releasedChild.top
                                    )
                                    drawerState = STATE_OPEN_START
                                } else if (left > -endPanel.width * (1 - SWIPE_THRESHOLD_FRACTION)) {
                                    dragHelper.settleCapturedViewAt(0, releasedChild.top)
                                    drawerState = STATE_CLOSED
                                } else {
                                    dragHelper.settleCapturedViewAt(
                                        -endPanel.width,
                                        releasedChild.top
                                    )
                                    drawerState = STATE_OPEN_END
                                }
                            }
                            STATE_CLOSED -> {
                                // From closed, a release beyond 75 opens the start panel, one
                                // beyond -60 opens the end panel, and anything between snaps back
                                // to 0.
                                if (left > startPanel.width * SWIPE_THRESHOLD_FRACTION) {
                                    dragHelper.settleCapturedViewAt(
                                        startPanel.width,
                                        releasedChild.top
                                    )
                                    drawerState = STATE_OPEN_START
                                } else if (left < -endPanel.width * SWIPE_THRESHOLD_FRACTION) {
                                    dragHelper.settleCapturedViewAt(
                                        -endPanel.width,
                                        releasedChild.top
                                    )
                                    drawerState = STATE_OPEN_END
                                } else {
                                    dragHelper.settleCapturedViewAt(0, releasedChild.top)
                                    drawerState = STATE_CLOSED
                                }
                            }
                        }
                    }
                }
                // Requests the frames that let computeScroll run the settle that was just started.
                postInvalidateOnAnimation()
            }
        }
    }

    private fun isTouchOnContent(ev: MotionEvent): Boolean {
        val contentView = findContentView() ?: return false
        // getHitRect reports the content's bounds in this layout's coordinates, including the drag
        // offset, which matches ev.x and ev.y here.
        contentView.getHitRect(hitRect)
        return hitRect.contains(ev.x.toInt(), ev.y.toInt())
    }

    /**
     * Compares the sum of |dx| and |dy| against touch slop, then the truncated angle. For example,
     * dx 20, dy 10 gives 26 and is horizontal; dx -20, dy 10 gives 153 and is horizontal; dx 10,
     * dy 20 gives 63 and is not. Exactly 45 counts as horizontal.
     */
    private fun isHorizontalSwipe(dx: Float, dy: Float): Boolean {
        if (dx == 0f && dy == 0f) return false
        if (abs(dx) + abs(dy) < dragHelper.touchSlop) return false
        // Horizontal when the movement angle lies within 45 degrees of the x axis.
        val angleDegrees = Math.toDegrees(atan2(dy.toDouble(), dx.toDouble())).toInt()
        return (angleDegrees in -45..45) || (abs(angleDegrees) in 135..180)
    }

    /**
     * Returns the first child that is neither panel. Since addView admits only one such child,
     * this is the content view, or null before one is added.
     */
    private fun findContentView(): View? {
        children.forEach { child ->
            if (child != startPanel && child != endPanel) {
                return child
            }
        }
        return null
    }

    companion object {
        private const val TAG = "ZMPrismSwipeLayout"

        /**
         * The fraction of a panel's width a slow release must pass to change state, for example 75
         * px of a 300 px panel.
         */
        private const val SWIPE_THRESHOLD_FRACTION = 0.25f

        private const val STATE_CLOSED = 0
        private const val STATE_OPEN_START = 1
        private const val STATE_OPEN_END = 2
    }

    /**
     * optionType decides which panel, or the content slot, a child is routed to in addView.
     */
    class LayoutParams : ViewGroup.LayoutParams {

        @OptionType
        var optionType: Int = OPTION_CONTENT

        /**
         * Reads prismSwipeLayoutOption from the XML attributes and falls back to OPTION_CONTENT
         * when it is absent.
         */
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            val args = context.obtainStyledAttributes(
                attrs, R.styleable.ZMPrismSwipeLayout_Layout
            )
            optionType = args.getInt(
                R.styleable.ZMPrismSwipeLayout_Layout_prismSwipeLayoutOption,
                OPTION_CONTENT
            )
            args.recycle()
        }

        constructor(width: Int, height: Int, @OptionType optionType: Int) : super(
            width, height
        ) {
            this.optionType = optionType
        }

        constructor(width: Int, height: Int) : super(width, height)

        /**
         * Plain params carry no option, so a child added with them becomes content.
         */
        constructor(source: ViewGroup.LayoutParams) : super(source)

        /**
         * Copies optionType along with the size, so re-wrapped params keep their routing.
         */
        constructor(source: LayoutParams) : super(source) {
            optionType = source.optionType
        }

        companion object {
            const val OPTION_CONTENT = 0 // Define as content
            const val OPTION_START = 1 // Define as start panel
            const val OPTION_END = 2 // Define as end panel
        }

        @IntDef(value = [OPTION_CONTENT, OPTION_START, OPTION_END])
        @Retention(AnnotationRetention.SOURCE)
        annotation class OptionType
    }

    /**
     * The values drawerState may hold: closed, start panel open, or end panel open.
     */
    @IntDef(value = [STATE_CLOSED, STATE_OPEN_START, STATE_OPEN_END])
    @Retention(AnnotationRetention.SOURCE)
    annotation class DrawerState
}
