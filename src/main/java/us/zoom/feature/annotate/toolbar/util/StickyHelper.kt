package us.zoom.feature.annotate.toolbar.util

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Drags a floating view by its margins and, when it is let go, sticks it to the nearest edge of its
 * allowed area (the callback's limit rect, else the parent): a view on the left or right edge is
 * laid out vertically, one on the top or bottom edge horizontally.
 */
internal class StickyHelper(private val floatConfig: FloatConfig) {

    /** The drag state of one floating view; set from a drag's start until the next touch down. */
    class FloatConfig {
        internal var dragging = false

        fun isDragging(): Boolean = dragging
    }

    interface StickyCallback {
        fun getShowLimitRect(): Rect?

        /** The view's orientation changed; x, y is its centre in its own coordinates. */
        fun onOritationChange(oritation: Int?, x: Float, y: Float)

        fun onMoved(centerX: Float, centerY: Float)
    }

    private var callback: StickyCallback? = null
    private var downX = 0f
    private var downY = 0f
    private var downLeft = 0
    private var downTop = 0

    fun setStickyCallback(callback: StickyCallback?) {
        this.callback = callback
    }

    /**
     * A move past the touch slop starts a drag, unless the view's list can scroll
     * ([canScrollX] or [canScrollY]): then the touches stay with the list.
     */
    fun handleTouch(view: View, ev: MotionEvent, params: ViewGroup.MarginLayoutParams, canScrollX: Boolean, canScrollY: Boolean) {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                floatConfig.dragging = false
                downX = ev.rawX
                downY = ev.rawY
                downLeft = params.leftMargin
                downTop = params.topMargin
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = ev.rawX - downX
                val dy = ev.rawY - downY
                if (!floatConfig.dragging) {
                    val slop = ViewConfiguration.get(view.context).scaledTouchSlop
                    if (canScrollX || canScrollY || (abs(dx) <= slop && abs(dy) <= slop)) return
                    floatConfig.dragging = true
                }
                params.leftMargin = downLeft + dx.toInt()
                params.topMargin = downTop + dy.toInt()
                view.layoutParams = params
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (floatConfig.dragging) {
                    stickToEdge(view, params)
                    callback?.onMoved(params.leftMargin + view.width / 2F, params.topMargin + view.height / 2F)
                }
            }
        }
    }

    /** Moves the view inside its allowed area, onto the nearest edge of it. */
    fun stickToEdge(view: View, params: ViewGroup.MarginLayoutParams) {
        val area = callback?.getShowLimitRect()
            ?: (view.parent as? View)?.let { Rect(0, 0, it.width, it.height) }
            ?: return
        val width = view.width
        val height = view.height
        val left = params.leftMargin.coerceIn(area.left, maxOf(area.left, area.right - width))
        val top = params.topMargin.coerceIn(area.top, maxOf(area.top, area.bottom - height))
        val toLeft = left - area.left
        val toRight = area.right - (left + width)
        val toTop = top - area.top
        val toBottom = area.bottom - (top + height)
        val nearest = minOf(minOf(toLeft, toRight), minOf(toTop, toBottom))
        params.leftMargin = left
        params.topMargin = top
        // x, y: the centre a re-oriented view (width and height swapped) has on that edge.
        var x = left + width / 2F
        var y = top + height / 2F
        val orientation = when (nearest) {
            toLeft -> { params.leftMargin = area.left; x = area.left + height / 2F; RecyclerView.VERTICAL }
            toRight -> { params.leftMargin = maxOf(area.left, area.right - width); x = area.right - height / 2F; RecyclerView.VERTICAL }
            toTop -> { params.topMargin = area.top; y = area.top + width / 2F; RecyclerView.HORIZONTAL }
            else -> { params.topMargin = maxOf(area.top, area.bottom - height); y = area.bottom - width / 2F; RecyclerView.HORIZONTAL }
        }
        view.layoutParams = params
        callback?.onOritationChange(orientation, x - view.left, y - view.top)
    }
}
