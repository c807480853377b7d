package com.brivitra.patientengagement.core.ui.buttons

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.brivitra.patientengagement.core.R

/**
 * a container for holding a pair of [CoreButton]s, which will determine orientation based on
 * button content
 */
class CoreButtonSet : LinearLayout
{
    private var firstButton: CoreButton? = null
    private var secondButton: CoreButton? = null
    private var layoutPending: Boolean = false
    private var orientationChanging: Boolean = false
    private var widthsPending: Boolean = false

    /**
     * set to true to force buttons to stack vertically - setting resets button layouts
     */
    var forceVerticalOrientation: Boolean = false
        set(value) {
            field = value
            updateButtonLayout()
        }

    /**
     * set to true to always make both buttons the same width - setting resets button layouts
     */
    var equalWidth: Boolean = false
        set(value) {
            field = value
            updateButtonLayout()
        }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    {
        // attempt to read from given attribute set
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.CoreButtonSet).apply {
                // The setters run updateButtonLayout here, but no buttons have been added yet, so
                // only the flags change.
                forceVerticalOrientation = getBoolean(R.styleable.CoreButtonSet_forceVerticalOrientation, false)
                equalWidth = getBoolean(R.styleable.CoreButtonSet_equalWidth, false)

                recycle()
            }
        }
    }

    /**
     * helper for determining whether views within this set should be stacked vertically instead of
     * placed side-by-side
     */
    private fun shouldStackVertically(): Boolean
    {
        // A set with fewer than two buttons never stacks.
        val first = firstButton ?: return false
        val second = secondButton ?: return false

        // allow text rules to override everything else
        val isTextMultipleLines = first.textIsMultiline()
                || first.textIsEllipsized()
                || second.textIsMultiline()
                || second.textIsEllipsized()

        // don't do height corrections when only one of the two buttons has an icon
        val doHeightsConflict = listOf(first.icon, second.icon).filterNotNull().size !=1 &&
                                        first.measuredHeight != second.measuredHeight

        return isTextMultipleLines || doHeightsConflict
    }

    /**
     * helper for updating first/second button layout params based on button content and current
     * orientation
     */
    private fun updateButtonLayout()
    {
        // if either button is missing or not visible, reset button widths and return
        if(firstButton == null || secondButton == null || secondButton?.visibility != View.VISIBLE
           ||firstButton?.visibility != View.VISIBLE)
        {
            // With fewer than two visible buttons, each one spans the full width at its natural
            // height.
            firstButton?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            firstButton?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            secondButton?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            secondButton?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT

            return
        }

        // gather default variables
        val firstButton = firstButton!!
        val secondButton = secondButton!!

        var firstWeight = 0f
        var firstWidth = LinearLayout.LayoutParams.WRAP_CONTENT
        var secondWidth = LinearLayout.LayoutParams.WRAP_CONTENT

        // determine height (always fill parent in horizontal orientation)
        var height = LinearLayout.LayoutParams.WRAP_CONTENT
        // In a row, both buttons fill the set's height so they share one height.
        if (orientation == HORIZONTAL) { height = LinearLayout.LayoutParams.MATCH_PARENT }

        // determine weight and width based on set configuration and orientation
        if(equalWidth && orientation == HORIZONTAL)
        {
            if (layoutParams?.width == LinearLayout.LayoutParams.MATCH_PARENT)
            {
                // split the available width evenly between both buttons
                firstWeight = 1f
                // Width 0 with weight 1 on both buttons splits the row evenly, but only when the
                // set itself matches its parent's width.
                firstWidth = 0
                secondWidth = 0
            }
            else if((Math.abs(firstButton.width - secondButton.width) > 1) &&
                firstButton.width > 0 && secondButton.width > 0)
            {
                // Tells dispatchDraw to request one more layout so the widened button's new width
                // is applied.
                widthsPending = true

                // give the narrower button the width of the wider one
                if (firstButton.width > secondButton.width)
                {
                    secondWidth = firstButton.width
                }
                else
                {
                    firstWidth = secondButton.width
                }
            }
        }
        else
        {
            // default - in vertical orientation, match parent; in horizontal orientation, wrap content
            if(orientation == VERTICAL) { firstWidth = LinearLayout.LayoutParams.MATCH_PARENT}
            secondWidth = firstWidth
        }

        // apply weight and width to button layout params
        val firstLayoutParams = firstButton.layoutParams as LayoutParams
        firstLayoutParams.weight = firstWeight
        firstLayoutParams.width = firstWidth
        firstLayoutParams.height = height

        val secondLayoutParams = secondButton.layoutParams as LayoutParams
        secondLayoutParams.weight = firstWeight
        secondLayoutParams.width = secondWidth
        secondLayoutParams.height = height

        // apply padding between stacked buttons when needed
        val padding: Int = resources.getDimension(R.dimen.wp_general_padding).toInt()
        if(orientation == VERTICAL)
        {
            // setPadding replaces all four padding values, so the gap sits inside the first
            // button's bottom edge.
            firstButton.setPadding(0, 0, 0, padding)
        }
        else
        {
            // In right-to-left layouts the first button sits on the right, so the gap goes on its
            // left side.
            val isRTL: Boolean = context.resources.getBoolean(R.bool.wp_is_right_to_left)
            if(isRTL)
            {
                firstButton.setPadding(padding, 0, 0, 0)
            }
            else
            {
                firstButton.setPadding(0, 0, padding, 0)
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas)
    {
        // draw normally when either button is missing or hidden
        if (firstButton == null || secondButton == null ||
            secondButton?.visibility != VISIBLE || firstButton?.visibility != VISIBLE)
        {
            super.dispatchDraw(canvas)
            return
        }

        // check to see if orientation is locked to VERTICAL
        if(forceVerticalOrientation)
        {
            // The switch to vertical skips this draw; drawing happens on the pass that follows
            // requestLayout.
            if(orientation != VERTICAL)
            {
                orientation = VERTICAL
                invalidate()
                requestLayout()
            }
            else
            {
                super.dispatchDraw(canvas)
            }

            return
        }

        // update orientation to account for button contents, as well as equal widths
        if(orientation == HORIZONTAL && shouldStackVertically())
        {
            // Setting this flag stops the next pass from switching straight back to horizontal
            // through the layoutPending branch; it is cleared only after a full draw completes.
            orientationChanging = true
            orientation = VERTICAL

            invalidate()
            requestLayout()
            return
        }
        else if(orientation == VERTICAL && !forceVerticalOrientation && layoutPending
            && !orientationChanging)
        {
            layoutPending = false
            orientationChanging = true
            orientation = HORIZONTAL

            invalidate()
            requestLayout()
            return
        }
        else if(equalWidth)
        {
            // restart layout to properly make both buttons the same width
            if (widthsPending)
            {
                // Re-layout once while widths still differ, then clear the flag so this branch
                // cannot loop.
                if (firstButton!!.width != secondButton!!.width)
                {
                    widthsPending = false

                    invalidate();
                    requestLayout();
                    return
                }
            }
            else if(firstButton!!.width > 0 && secondButton!!.width > 0
                && Math.abs(firstButton!!.width - secondButton!!.width) > 1)
            {
                invalidate();
                requestLayout();
                return
            }
        }

        super.dispatchDraw(canvas)

        orientationChanging = false
    }

    override fun onLayout(changed : Boolean, l: Int, t: Int, r: Int, b: Int)
    {
        if (!changed && !layoutPending)
        {
            // A layout pass with no size change marks the set as settled, which lets a vertical
            // set retry horizontal on its next draw.
            layoutPending = true
        }

        super.onLayout(changed, l, t, r, b)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int)
    {
        // Button params are updated before measuring so the measure pass uses the current
        // orientation and widths.
        updateButtonLayout()

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onViewAdded(child: View?)
    {
        super.onViewAdded(child)

        // make sure this container only contains two core buttons
        if (child !is CoreButton)
        {
            // Only the first two CoreButtons are kept; any other child is removed as soon as it is
            // added.
            removeView(child)
        }
        else if (firstButton == null)
        {
            firstButton = child;
        }
        else if (secondButton == null)
        {
            secondButton = child;

            // Layout params are first computed once both buttons are present.
            updateButtonLayout()
        }
        else
        {
            removeView(child)
        }
    }

    override fun onViewRemoved(child: View?)
    {
        super.onViewRemoved(child)

        // drop references to buttons that leave the set so new buttons can take their place
        if (child === firstButton)
        {
            firstButton = secondButton
            secondButton = null
        }
        else if (child === secondButton)
        {
            secondButton = null
        }
    }
}
