/*
 * Draws a row of page-indicator dots that shows a sliding window of dotCount out of totalCount
 * pages, with the dot at index in the active colour. Callers set the counts with setDotCounts and
 * then assign index. The index setter calls animateToIndex, which shifts visibleRange when the new
 * index reaches an edge and starts a 200 ms animator. Every frame of that animator writes offset
 * and four radius fields whose setters invalidate, so onDraw repaints from visibleRange,
 * scrollState and those fields. A dot next to a hidden neighbour is drawn small to hint that more
 * pages exist.
 */
package us.zoom.android.navigation

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

class IndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):View(context, attrs, defStyleAttr) {
    /**
     * Sizes are raw pixels, not dp. One dot plus its gap is 2 * 10 + 20 = 40 px, the step used
     * both in onDraw and for the scroll offset.
     */
    private val dotRadius = 10f
    private val smallRadius = 5f
    private val dotSpacing = 20f
    private val inactiveColor = Color.parseColor("#AA888888")
    private val activeColor = Color.BLACK;
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL_AND_STROKE
    }
    private var totalCount = 0
    private var dotCount = 0
    private var startX = 0f
    private var viewHeight = 0
    /**
     * This is not reset to IDLE when an animation ends, so onDraw keeps branching on it. That
     * works because the animator's end values equal the resting radii: 10 for the current dot, 5
     * for edge dots and 0 for the dot that leaves.
     */
    private var scrollState = ScrollState.IDLE
    // Indices [first, second) of the dots currently shown
    private var visibleRange = 0 to 0
    /**
     * Clamps the visible count to the total, resets the window to the first dots and recentres the
     * row. requestLayout is needed because the width from onMeasure depends on dotCount. For
     * example, dotCount 5 with totalCount 3 gives the window 0 to 3.
     */
    fun setDotCounts(dotCount: Int, totalCount: Int) {
        this.dotCount = min(dotCount, totalCount)
        this.totalCount = totalCount
        this.visibleRange = 0 to this.dotCount
        startX = centredStartX(width)
        // This goes through the setter, so it does nothing when index is already 0 or when
        // totalCount is 0.
        this.index = 0
        requestLayout()
    }
    var index: Int = 0
        set(value) {
            when {
                // Out-of-range and unchanged values are dropped without animating.
                value < 0 || value >= totalCount -> return
                field == value -> return
                else -> field = value
            }
            animateToIndex(value)
        }

    /**
     * Horizontal shift applied to the whole row. It is animated from ±40 px to 0 so the row slides
     * into place.
     */
    private var offset = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * The four radii animate together, and each name gives its start and end size; for example,
     * smallToBigRadius runs from 5 to 10.
     */
    private var smallToBigRadius = smallRadius
        set(value) {
            field = value
            invalidate()
        }

    private var bigToSmallRadius = dotRadius
        set(value) {
            field = value
            invalidate()
        }

    private var smallToGoneRadius = smallRadius
        set(value) {
            field = value
            invalidate()
        }

    private var goneToSmallRadius = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Chooses the scroll direction by comparing newIndex with the window; here hasPrev holds the
     * window's start and hasNext holds its end.
     */
    private fun animateToIndex(newIndex: Int) {
        val prevIndex = newIndex - 1
        val (hasPrev, hasNext) = visibleRange
        var fromX = 0f
        val shouldAnima = when {
           // Left scroll: earlier dots are hidden and newIndex is at or before the first slot.
           hasPrev > 0 && prevIndex < hasPrev -> {
               scrollState = ScrollState.LEFT
               // The window starts one before the new index. For example, with dotCount 5 and
               // window 3 to 8, index 3 gives 2 to 7, which puts index 3 at start + 1.
               visibleRange = maxOf(prevIndex, 0).let { it to it + dotCount }
                fromX = -(dotSpacing + dotRadius * 2)
               true
            }
            // Right scroll: later dots are hidden and newIndex + 1 > end - 1, meaning newIndex is
            // at the last slot or beyond.
            hasNext < totalCount && newIndex + 1 > hasNext - 1 -> {
                scrollState = ScrollState.RIGHT
                // For example, with dotCount 5, totalCount 10 and window 0 to 5, index 4 gives the
                // end min(6, 10) = 6 and the window 1 to 6, so index 4 sits at end - 2.
                visibleRange = minOf(newIndex + 2, totalCount).let { it - dotCount to it }
                fromX = dotSpacing + dotRadius * 2
                true
            }
            else -> {
                scrollState = ScrollState.IDLE
                false
            }
        }
        if (shouldAnima){
            // The property names only serve as keys for getAnimatedValue; the animator has no
            // target object.
            ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofFloat("offset", fromX, 0f),
                PropertyValuesHolder.ofFloat("smallToBigRadius", smallRadius, dotRadius),
                PropertyValuesHolder.ofFloat("bigToSmallRadius", dotRadius, smallRadius),
                PropertyValuesHolder.ofFloat("smallToGoneRadius", smallRadius, 0f),
                PropertyValuesHolder.ofFloat("goneToSmallRadius", 0f, smallRadius),
            ).setDuration(200).also { animator ->
                animator.addUpdateListener {
                    offset = it.getAnimatedValue("offset") as Float
                    smallToBigRadius = it.getAnimatedValue("smallToBigRadius") as Float
                    bigToSmallRadius = it.getAnimatedValue("bigToSmallRadius") as Float
                    smallToGoneRadius = it.getAnimatedValue("smallToGoneRadius") as Float
                    goneToSmallRadius = it.getAnimatedValue("goneToSmallRadius") as Float
                }
            }.start()
        } else {
            invalidate()
        }

    }

    override fun onDraw(canvas: Canvas) {
        var dotX = startX + dotRadius
        val (startIndex, endIndex) = visibleRange
        val hasPrev = startIndex > 0
        val hasNext = endIndex < totalCount
        val count = canvas.save()
        try {
            // Centres the row vertically so every circle sits at y 0, and adds the slide offset to
            // every x position.
            canvas.translate(offset, viewHeight / 2f)

            paint.color = inactiveColor
            // During a right scroll, the dot that just left the window is drawn one step left of
            // the first slot and shrinks from 5 to 0.
            if (hasPrev && this.index == endIndex - 2 && scrollState == ScrollState.RIGHT) {
                canvas.drawCircle(
                    dotX - (dotRadius * 2 + dotSpacing),
                    0f,
                    smallToGoneRadius,
                    paint
                )
            }

            for (i in startIndex until endIndex) {
                paint.color = if (i != index) inactiveColor else activeColor
                val radius = when {
                    // With dots hidden on both sides, during a scroll the edge slot being scrolled
                    // toward grows from 0 to 5. The opposite edge shrinks from 10 to 5, and the
                    // newly current dot grows from 5 to 10.
                    hasPrev && hasNext -> {
                        when {
                            index == startIndex + 1 && scrollState == ScrollState.LEFT->
                                if (i == index) smallToBigRadius
                                else if (i == startIndex) goneToSmallRadius
                                else if (i == endIndex - 1) bigToSmallRadius
                                else dotRadius
                            index == endIndex - 2 && scrollState == ScrollState.RIGHT ->
                                if (i == index) smallToBigRadius
                                else if (i == endIndex - 1) goneToSmallRadius
                                else if (i == startIndex) bigToSmallRadius
                                else dotRadius
                            else -> when (i) {
                                endIndex - 1 -> smallRadius
                                startIndex -> smallRadius
                                else -> dotRadius
                            }
                        }
                    }

                    // Only earlier dots are hidden here: the first slot is the small hint, and
                    // during a right scroll the last slot and the current dot grow.
                    hasPrev -> when (i) {
                        startIndex -> if (scrollState == ScrollState.IDLE) smallRadius else bigToSmallRadius
                        index, endIndex - 1 -> if (scrollState == ScrollState.RIGHT) smallToBigRadius else dotRadius
                        else -> dotRadius
                    }

                    // Mirror of the case above: the last slot is the hint, and during a left
                    // scroll the first slot and the current dot grow.
                    hasNext -> when (i) {
                        endIndex - 1 -> if (scrollState == ScrollState.IDLE) smallRadius else bigToSmallRadius
                        index, startIndex, -> if (scrollState == ScrollState.LEFT) smallToBigRadius else dotRadius
                        else -> dotRadius
                    }

                    else -> dotRadius
                }
                canvas.drawCircle(dotX, 0f, radius, paint)
                dotX += dotRadius * 2 + dotSpacing
            }

            paint.color = inactiveColor
            // Mirror of the leading dot: during a left scroll, the dot that left on the right is
            // drawn one step past the last slot and shrinks to 0.
            if (hasNext && this.index == startIndex + 1 && scrollState == ScrollState.LEFT) {
                canvas.drawCircle(dotX, 0f, smallToGoneRadius, paint)
            }
        } finally {
            canvas.restoreToCount(count)
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Leaves room for one extra dot and gap for the dot sliding out. For dotCount 5 this gives
        // 6 * 20 + 7 * 20 = 260 px wide and 40 px high, and resolveSize lets the parent's spec
        // override it.
        val contentWidth = ((dotCount + 1) * dotSpacing + (dotCount + 2) * dotRadius * 2)
        val contentHeight = dotRadius * 2 * 2

        val measuredWidth = resolveSize(contentWidth.toInt(), widthMeasureSpec)
        val measuredHeight = resolveSize(contentHeight.toInt(), heightMeasureSpec)

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewHeight = h
        // Recomputed here because setDotCounts may have run while the width was still 0.
        startX = centredStartX(w)
    }

    /**
     * For w 260 and 5 dots: 130 - (4 * 20 + 5 * 20) / 2 = 40. Because w / 2 is integer division,
     * odd widths drop half a pixel.
     */
    private fun centredStartX(w: Int): Float =
        (w / 2).toFloat() - ((dotCount - 1) * dotSpacing + dotCount * dotRadius * 2) / 2

    enum class ScrollState {
        IDLE,
        LEFT,  // To previous, scrolling leftward
        RIGHT  // To next, scrolling rightward
    }
}
