package us.zoom.prism.dynamictheme

import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.appcompat.content.res.AppCompatResources

/**
 * Keeps the text colour of a Prism text widget as a resource id (android:textColor of its
 * attributes or of a text appearance) and shows it loaded from the widget's current theme.
 */
class DynamicTextHelper(private val view: TextView) {

    @ColorRes
    var textColorResId: Int = 0
        private set

    fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val ta = view.context.obtainStyledAttributes(attrs, TEXT_COLOR, defStyleAttr, 0)
        setTextColorResource(ta.getResourceId(0, 0))
        ta.recycle()
    }

    fun applyTextAppearance(@StyleRes resId: Int) {
        val ta = view.context.obtainStyledAttributes(resId, TEXT_COLOR)
        setTextColorResource(ta.getResourceId(0, 0))
        ta.recycle()
    }

    private fun setTextColorResource(@ColorRes resId: Int) {
        if (resId == 0) return
        textColorResId = resId
        AppCompatResources.getColorStateList(view.context, resId)?.let { view.setTextColor(it) }
    }

    private companion object {
        val TEXT_COLOR = intArrayOf(android.R.attr.textColor)
    }
}
