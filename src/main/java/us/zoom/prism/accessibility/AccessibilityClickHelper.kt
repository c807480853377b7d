package us.zoom.prism.accessibility

import android.content.Context
import android.util.AttributeSet
import us.zoom.videomeetings.R

/**
 * Reads the role that accessibility services announce for a clickable Prism view
 * (prismAccessibilityClickRole), from the view's attributes or its style.
 */
object AccessibilityClickHelper {

    fun getClickRole(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): String? {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ZMPrismAccessibility, defStyleAttr, defStyleRes)
        val role = ta.getString(R.styleable.ZMPrismAccessibility_prismAccessibilityClickRole)
        ta.recycle()
        return role
    }
}
