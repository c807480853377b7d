/*
 * A RelativeLayout that records its background as a resource id through BackgroundThemeHelper. It
 * replaces that background with a rounded drawable when its attributes build one, and it reports a
 * click role to accessibility services.
 */
package us.zoom.prism.layout

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.RelativeLayout
import us.zoom.prism.accessibility.AccessibilityClickHelper
import us.zoom.prism.drawable.ZMPrismRoundedDrawable
import us.zoom.prism.dynamictheme.BackgroundThemeHelper
import us.zoom.prism.extension.applyAccessibility
import us.zoom.prism.extension.attachBackground

/**
 * RelativeLayout with a themed background, an optional rounded drawable and a click role, like
 * the other Prism layouts.
 */
open class ZMPrismRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val themeHelper = BackgroundThemeHelper(this)
    var accessibilityClickRole: String? = null

    init {
        // This only records the android:background id; the RelativeLayout constructor has already
        // set the background itself.
        themeHelper.applyAttributes(attrs, defStyleAttr)
        // When a rounded drawable comes back, it replaces the background the constructor set.
        ZMPrismRoundedDrawable.createFromAttributes(context, attrs, defStyleAttr, 0)?.let { attachBackground(it) }
        accessibilityClickRole = AccessibilityClickHelper.getClickRole(context, attrs, defStyleAttr, 0)
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        applyAccessibility(info, accessibilityClickRole)
    }

    /**
     * The call goes through the helper, which stores the id and loads the drawable; super is not
     * called.
     */
    override fun setBackgroundResource(resId: Int) {
        themeHelper.setBackgroundResource(resId)
    }
}
