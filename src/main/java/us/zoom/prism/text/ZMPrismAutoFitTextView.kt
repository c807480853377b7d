/*
 * A text view that shrinks its font until the text fits on one line within the width minus
 * horizontal padding. It steps down from maxTextSize by one pixel at a time and never goes below
 * minTextSize. Fitting reruns on exact-width measure passes, on width changes and on each text
 * change. When the width is not exact, the size returns to maxTextSize.
 */
package us.zoom.prism.text

import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import us.zoom.videomeetings.R

open class ZMPrismAutoFitTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismTextViewStyle
) : ZMPrismTextView(context, attrs, defStyleAttr) {
    private val measurePaint = TextPaint()
    private var maxTextSize: Float = textSize
    private var minTextSize: Float = context.resources.getDimension(R.dimen.zm_prism_default_auto_fit_min_text_size)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZMPrismAutoFitTextView, defStyleAttr, 0)
        maxTextSize = typedArray.getDimension(R.styleable.ZMPrismAutoFitTextView_prismMaxTextSize, textSize)
        minTextSize = typedArray.getDimension(R.styleable.ZMPrismAutoFitTextView_prismMinTextSize, minTextSize)
        typedArray.recycle()
    }

    private fun fitTextToWidth(text: String, viewWidth: Int) {
        // onTextChanged passes the current width, which is 0 before layout, so fitting is skipped
        // until a size is known.
        if (viewWidth <= 0) return

        val availableWidth = viewWidth - paddingLeft - paddingRight
        if (availableWidth <= 0) return

        var testSize = maxTextSize
        measurePaint.set(paint)
        measurePaint.textSize = testSize
        // Example: with max 20px, min 12px and 100px available, sizes 19, 18 and so on are tried
        // until the text fits; if nothing fits, the loop stops at 12px.
        while (measurePaint.measureText(text) > availableWidth) {
            testSize -= 1f
            if (testSize <= minTextSize) {
                testSize = minTextSize
                break
            }
            measurePaint.textSize = testSize
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, testSize)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize)
        } else {
            fitTextToWidth(text.toString(), MeasureSpec.getSize(widthMeasureSpec))
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (w != oldw) {
            fitTextToWidth(text.toString(), w)
        }
    }

    public override fun onTextChanged(text: CharSequence, start: Int, before: Int, after: Int) {
        fitTextToWidth(text.toString(), width)
    }
}
