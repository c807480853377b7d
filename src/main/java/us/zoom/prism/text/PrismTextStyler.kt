/*
 * Reads prismFontWeight from a text view's XML attributes, its default style or a given style
 * resource, and passes it to FontWeightUtils; when the attribute is absent, the weight passed is
 * 0.
 */
package us.zoom.prism.text

import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.StyleRes
import us.zoom.prism.extension.FontWeightUtils
import us.zoom.videomeetings.R

/**
 * Gives a Prism text view the font weight (prismFontWeight, 100 to 900) of its attributes, its
 * style or a text appearance.
 */
object PrismTextStyler {

    /**
     * Inline attributes win over the style that the theme attribute defStyleAttr names; the 0
     * means no fallback style resource is consulted.
     */
    fun applyStyle(view: TextView, attrs: AttributeSet?, defStyleAttr: Int) {
        val ta = view.context.obtainStyledAttributes(attrs, R.styleable.ZMPrismTextStyle, defStyleAttr, 0)
        val weight = ta.getInt(R.styleable.ZMPrismTextStyle_prismFontWeight, 0)
        ta.recycle()
        applyWeight(view, weight)
    }

    /**
     * Reads only the resource resId, for example a text appearance applied later, not the view's
     * own attributes.
     */
    fun applyStyle(view: TextView, @StyleRes resId: Int) {
        val ta = view.context.obtainStyledAttributes(resId, R.styleable.ZMPrismTextStyle)
        val weight = ta.getInt(R.styleable.ZMPrismTextStyle_prismFontWeight, 0)
        ta.recycle()
        applyWeight(view, weight)
    }

    private fun applyWeight(view: TextView, weight: Int) {
        FontWeightUtils.setFontWeight(view, weight)
    }
}
