/*
 * A CoordinatorLayout that reads theme attributes into a background helper when built and sends
 * later background-resource calls through it.
 */
package us.zoom.prism.layout

import android.content.Context
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import us.zoom.prism.dynamictheme.BackgroundThemeHelper

open class ZMPrismCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    private val themeHelper = BackgroundThemeHelper(this)

    init {
        themeHelper.applyAttributes(attrs, defStyleAttr)
    }

    /**
     * Routed to the helper, not super.
     */
    override fun setBackgroundResource(resId: Int) {
        themeHelper.setBackgroundResource(resId)
    }
}
