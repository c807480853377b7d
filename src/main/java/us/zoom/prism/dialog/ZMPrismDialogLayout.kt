/*
 * Measures a dialog's panels in a fixed order of priority. Padding, the top panel and the button
 * panel's minimum height are counted first, and the content panel gets what is left. The buttons
 * then grow toward their natural height, and any space still left goes to the content. When a
 * visible child is not a recognized panel, measuring falls back to LinearLayoutCompat. onLayout
 * stacks visible children from top to bottom, placing each horizontally by its gravity. Background
 * resources go through BackgroundThemeHelper, which is also given the attrs at construction.
 */
package us.zoom.prism.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import us.zoom.prism.dynamictheme.BackgroundThemeHelper
import us.zoom.videomeetings.R

/**
 * Dialog layout that measures its top, content and button panels vertically.
 */
class ZMPrismDialogLayout(context: Context, attrs: AttributeSet?) :
    LinearLayoutCompat(context, attrs) {

    /**
     * Declared before the init block, so it exists when init calls applyAttributes.
     */
    private val dynamicTheme = BackgroundThemeHelper(this)

    /**
     * Returns false, having measured nothing, if any visible child has an unrecognized id or if
     * both a content and a custom panel are visible; onMeasure then uses the default measuring.
     */
    private fun measureVerticalLayout(widthMeasureSpec: Int, heightMeasureSpec: Int): Boolean {
        var totalLength = 0
        val childCount = childCount
        var topPanel: View? = null
        var buttonPanel: View? = null
        var contentPanel: View? = null

        // Find the panels among the visible children.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) {
                // ignore gone component
                continue
            }
            val id = child.id
            if (id == R.id.topPanel) {
                topPanel = child
            } else if (id == R.id.buttonPanel) {
                buttonPanel = child
            } else if (id == R.id.contentPanel || id == R.id.customPanel) {
                if (contentPanel != null) {
                    // Only one content or custom panel is supported.
                    return false
                }
                contentPanel = child
            } else {
                // Only recognized panels accepted.
                return false
            }
        }
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var childState = 0
        val alternativeMaxHeight = paddingTop + paddingBottom
        totalLength += alternativeMaxHeight
        if (topPanel != null) {
            // The top panel is measured with spec 0 (UNSPECIFIED), so it takes its natural height
            // and is never shrunk.
            topPanel.measure(widthMeasureSpec, MeasureSpec.UNSPECIFIED)
            totalLength += topPanel.measuredHeight
            childState = combineMeasuredStates(childState, topPanel.measuredState)
        }
        var buttonHeight = 0
        var buttonWantsHeight = 0
        if (buttonPanel != null) {
            // The buttons are measured at their natural height, but only their minimum height is
            // reserved. With a natural height of 120 and a minimum of 80, 80 is reserved and
            // buttonWantsHeight is 40.
            buttonPanel.measure(widthMeasureSpec, MeasureSpec.UNSPECIFIED)
            buttonHeight = measureMinHeight(buttonPanel)
            buttonWantsHeight = buttonPanel.measuredHeight - buttonHeight
            totalLength += buttonHeight
            childState = combineMeasuredStates(childState, buttonPanel.measuredState)
        }
        var middleHeight = 0
        if (contentPanel != null) {
            val innerHeightSpec: Int
            // The content panel gets the height left after padding, the top panel and the reserved
            // button minimum, clamped at 0 and in the parent's mode.
            innerHeightSpec = if (heightMode == MeasureSpec.UNSPECIFIED) {
                MeasureSpec.UNSPECIFIED
            } else {
                val usedHeight = totalLength
                MeasureSpec.makeMeasureSpec(
                    0.coerceAtLeast(heightSize - usedHeight), heightMode
                )
            }
            contentPanel.measure(widthMeasureSpec, innerHeightSpec)
            middleHeight = contentPanel.measuredHeight
            totalLength += middleHeight
            childState = combineMeasuredStates(childState, contentPanel.measuredState)
        }
        // Example: with heightSize 1000 and 900 used, 100 remains; the buttons take their 40 extra
        // (120 total) and 60 is left for the content. Under UNSPECIFIED, heightSize is 0, so this
        // is negative and no extra is given.
        var remainingHeight = heightSize - totalLength
        if (buttonPanel != null) {
            // The reserved minimum is taken back out so the buttons' final measured height is
            // counted only once.
            totalLength -= buttonHeight
            val heightToGive = buttonWantsHeight.coerceAtMost(remainingHeight)
            if (heightToGive > 0) {
                remainingHeight -= heightToGive
                buttonHeight += heightToGive
            }
            // The button panel is measured EXACTLY at its final height, which is never less than
            // its reserved minimum.
            buttonPanel.measure(
                widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                    buttonHeight, MeasureSpec.EXACTLY
                )
            )
            totalLength += buttonPanel.measuredHeight
            childState = combineMeasuredStates(childState, buttonPanel.measuredState)
        }
        // Leftover height is added to the content's measured height and the panel is remeasured in
        // the parent's mode; under AT_MOST it may still take less.
        if (contentPanel != null && remainingHeight > 0) {
            totalLength -= middleHeight
            middleHeight += remainingHeight
            contentPanel.measure(
                widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                    middleHeight, heightMode
                )
            )
            totalLength += contentPanel.measuredHeight
            childState = combineMeasuredStates(childState, contentPanel.measuredState)
        }

        // Compute desired width as maximum children width.
        var maxWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) {
                // ignore gone component
                continue
            }
            maxWidth = maxWidth.coerceAtLeast(child.measuredWidth)
        }
        // Width carries the children's combined measured state, so a too-small flag reaches the
        // parent; the height passes no child state.
        setMeasuredDimension(
            resolveSizeAndState(
                maxWidth + (paddingLeft + paddingRight), widthMeasureSpec, childState
            ), resolveSizeAndState(
                totalLength, heightMeasureSpec, 0
            )
        )
        // Under EXACTLY the children were already measured against the final width.
        if (widthMode != MeasureSpec.EXACTLY) {
            // Children with MATCH_PARENT width need remeasuring
            // against the final width.
            forceUniformWidth(childCount, heightMeasureSpec)
        }
        return true
    }

    /**
     * Remeasures child views giving them this layout's measured width
     * as an exact dimension.
     *
     * @param count               The number of child views to remeasure.
     * @param heightMeasureSpec   The original vertical measure spec for
     * determining child height.
     */
    private fun forceUniformWidth(count: Int, heightMeasureSpec: Int) {
        // Pretend that the linear layout has an exact size.
        val uniformMeasureSpec =
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY)
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.visibility != GONE) {
                val lp = child.layoutParams as LinearLayoutCompat.LayoutParams
                if (lp.width == LayoutParams.MATCH_PARENT) {
                    // Temporarily force children to reuse their old measured height.
                    val oldHeight = lp.height
                    lp.height = child.measuredHeight

                    // Remeasure with new dimensions.
                    measureChildWithMargins(child, uniformMeasureSpec, 0, heightMeasureSpec, 0)
                    lp.height = oldHeight
                }
            }
        }
    }

    /**
     * Lays out the child at the given position with the given size.
     *
     * @param child The child to position.
     * @param left The left edge of the child.
     * @param top The top edge of the child.
     * @param width The width of the child.
     * @param height The height of the child.
     */
    private fun setChildFrame(child: View, left: Int, top: Int, width: Int, height: Int) {
        child.layout(left, top, left + width, top + height)
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val paddingLeft = paddingLeft
        var childLeft: Int
        var childTop: Int
        var layoutDirection: Int
        val width = right - left
        // Where the right end of a child should go
        val childRight = width - paddingRight
        // Space available for a child
        val contentWidth = width - paddingLeft - paddingRight
        val measuredHeight = measuredHeight
        val childCount = childCount
        val gravity = gravity
        // The vertical part of gravity sets where the first child starts: BOTTOM shifts every
        // child down by (bottom - top - measuredHeight), CENTER_VERTICAL by half of that, and
        // anything else starts at the top padding.
        val majorGravity = gravity and Gravity.VERTICAL_GRAVITY_MASK
        val minorGravity = gravity and GravityCompat.RELATIVE_HORIZONTAL_GRAVITY_MASK
        when (majorGravity) {
            Gravity.BOTTOM -> childTop = paddingTop + bottom - top - measuredHeight
            Gravity.CENTER_VERTICAL -> childTop =
                paddingTop + (bottom - top - measuredHeight) / 2

            Gravity.TOP -> childTop = paddingTop
            else -> childTop = paddingTop
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child != null && child.visibility != GONE) {
                val childWidth = child.measuredWidth
                val childHeight = child.measuredHeight
                val lp = child.layoutParams as LinearLayoutCompat.LayoutParams
                var gravity = lp.gravity
                // A negative child gravity means none was set, so the layout's horizontal gravity
                // is used.
                if (gravity < 0) {
                    gravity = minorGravity
                }
                layoutDirection = ViewCompat.getLayoutDirection(this)
                // START and END are resolved to LEFT or RIGHT for the current layout direction
                // before the match.
                when (GravityCompat.getAbsoluteGravity(gravity, layoutDirection)
                    and Gravity.HORIZONTAL_GRAVITY_MASK)
                {
                    // CENTER_HORIZONTAL centers in the content width, then shifts by the left
                    // margin minus the right margin.
                    Gravity.CENTER_HORIZONTAL -> childLeft =
                        paddingLeft + (contentWidth - childWidth) / 2 + lp.leftMargin - lp.rightMargin
                    Gravity.RIGHT -> childLeft = childRight - childWidth - lp.rightMargin
                    Gravity.LEFT -> childLeft = paddingLeft + lp.leftMargin
                    else -> childLeft = paddingLeft + lp.leftMargin
                }
                // Each child's top and bottom margins are added around it, so children stack with
                // no overlap.
                childTop += lp.topMargin
                setChildFrame(child, childLeft, childTop, childWidth, childHeight)
                childTop += childHeight + lp.bottomMargin
            }
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!measureVerticalLayout(widthMeasureSpec, heightMeasureSpec)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun setBackgroundResource(resId: Int) {
        // Background resources go through the theme helper instead of straight to the view.
        dynamicTheme.setBackgroundResource(resId)
    }

    companion object {
        // Returns the view's minimum height, or that of its only child
        // if the view has none.
        private fun measureMinHeight(v: View): Int {
            // Descends through groups that have exactly one child until it finds a positive
            // minimum height, and returns 0 if none is found. This way, a button panel wrapping
            // ZMPrismDialogButtonLayout uses the minimum height that layout sets in onMeasure.
            val minHeight = ViewCompat.getMinimumHeight(v)
            if (minHeight > 0) {
                return minHeight
            }
            if (v is ViewGroup && v.getChildCount() == 1) {
                return measureMinHeight(v.getChildAt(0))
            }
            return 0
        }
    }

    init {
        dynamicTheme.applyAttributes(attrs, 0)
    }
}
