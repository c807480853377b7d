/*
 * Measures a row of dialog buttons side by side, and switches to a vertical, reversed stack when
 * the side-by-side pass reports it is too narrow. onMeasure drives the work: it compares the width
 * with the last one seen so it can retry side by side, calls setStacked to flip the mode, and
 * remeasures when the mode or spec changed. It then sets a minimum height from the first visible
 * child. The init block starts the layout stacked when it is declared vertical.
 */
package us.zoom.prism.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.core.view.ViewCompat
import us.zoom.prism.layout.ZMPrismLinearLayout
import us.zoom.videomeetings.R

/**
 * Lays the child views out side by side if they fit.
 * Otherwise, the layout is switched to a vertical stack.
 */
class ZMPrismDialogButtonLayout(context: Context, attrs: AttributeSet?) :
    ZMPrismLinearLayout(context, attrs) {
    /**
     * Current mode; setStacked acts only when this changes, so the child order is reversed once
     * per switch.
     */
    private var stacked = false
    /**
     * Starts at -1 so any first measured width counts as an increase over the last one.
     */
    private var lastWidth = -1

    /**
     * Returns the index of the first VISIBLE child at or after startIndex, or -1; both INVISIBLE
     * and GONE children are skipped.
     */
    private fun indexOfVisibleChild(startIndex: Int): Int {
        val childCount = childCount
        for (i in startIndex until childCount) {
            val v = getChildAt(i)
            if (v.visibility != View.VISIBLE) continue
            return i
        }
        return -1
    }

    private fun setStacked(stacked: Boolean) {
        if (this.stacked != stacked) {
            this.stacked = stacked
            orientation = if (stacked) VERTICAL else HORIZONTAL
            gravity = if (stacked) Gravity.END else Gravity.BOTTOM
            val spacer = findViewById<View>(R.id.spacer)
            spacer?.visibility = if (stacked) View.GONE else View.INVISIBLE

            // Reverse the child order
            for (i in childCount - 2 downTo 0) {
                bringChildToFront(getChildAt(i))
            }
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        // Try side by side again when more width is available
        if (widthSize > lastWidth && stacked)
            setStacked(false)
        lastWidth = widthSize

        var nowMeasure = false
        val widthSpec: Int
        // An EXACTLY spec would make the horizontal pass fill the width even when children
        // overflow; AT_MOST lets MEASURED_STATE_TOO_SMALL show up. nowMeasure schedules a final
        // pass with the real spec.
        if (!stacked && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            widthSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST)
            nowMeasure = true
        } else {
            widthSpec = widthMeasureSpec
        }
        super.onMeasure(widthSpec, heightMeasureSpec)

        // Is this now too wide?
        if (!stacked && (measuredWidthAndState and MEASURED_STATE_MASK) == MEASURED_STATE_TOO_SMALL) {
            setStacked(true)
            nowMeasure = true
        }
        // Remeasures with the caller's original spec, in the new orientation when the layout has
        // just stacked.
        if (nowMeasure) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }

        // Side by side: top padding + first visible child's height + its margins + bottom padding.
        // Stacked: the second visible child's top padding plus SPACING_DP in pixels is added
        // instead, e.g. 32px at density 2.
        var minHeight = 0
        val childIndex = indexOfVisibleChild(0)
        if (childIndex >= 0) {
            val child = getChildAt(childIndex)
            val lp = child.layoutParams as ZMPrismLinearLayout.LayoutParams
            minHeight = (paddingTop + child.measuredHeight + lp.topMargin + lp.bottomMargin)
            if (stacked) {
                val secondIndex = indexOfVisibleChild(childIndex + 1)
                if (secondIndex >= 0) {
                    minHeight += (getChildAt(secondIndex).paddingTop + (SPACING_DP * resources.displayMetrics.density).toInt())
                }
            } else
                minHeight += paddingBottom
        }
        if (ViewCompat.getMinimumHeight(this) != minHeight) {
            minimumHeight = minHeight
            // A spec of 0 is UNSPECIFIED with size 0; in that case the layout measures again so
            // the new minimum height takes effect.
            if (heightMeasureSpec == 0)
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    companion object {
        private const val SPACING_DP = 16
    }

    init {
        if (orientation == VERTICAL)
            setStacked(true)
    }
}
