package us.zoom.prism.text

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import androidx.annotation.StyleRes
import us.zoom.videomeetings.R

/**
 * Text styles for text that is drawn rather than shown in a text view.
 */
object TextStyleHelper {

    object PrismTextStyler {
        /**
         * Gives [paint] the text size and the weight (prismFontWeight, else bold or normal from
         * android:textStyle) of the text appearance [resId].
         */
        fun applyTextStyle(context: Context, paint: TextPaint, @StyleRes resId: Int) {
            val ta = context.obtainStyledAttributes(resId, intArrayOf(android.R.attr.textSize, android.R.attr.textStyle))
            paint.textSize = ta.getDimension(0, paint.textSize)
            val bold = ta.getInt(1, Typeface.NORMAL) and Typeface.BOLD != 0
            ta.recycle()
            val weightArray = context.obtainStyledAttributes(resId, R.styleable.ZMPrismTextStyle)
            val weight = weightArray.getInt(R.styleable.ZMPrismTextStyle_prismFontWeight, if (bold) 700 else 400)
            weightArray.recycle()
            paint.typeface = Typeface.create(Typeface.DEFAULT, weight, false)
        }
    }
}
