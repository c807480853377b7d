package us.zoom.prism.baseview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import us.zoom.prism.dynamictheme.BackgroundThemeHelper

/**
 * The foundational class representing a prism view. This class is a subclass of [View]
 * and is dynamically themed based on prism themes.
 *
 * This class is used as a basis for creating prism styled views.
 *
 * @param context The context of the view.
 * @param attrs Optional attributes for the view.
 * @param defStyleAttr Optional default style attribute.
 * @param defStyleRes Optional default style resource.
 *
 */
open class ZMPrismView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Helper that handles the theme attributes and background resources of this view.
     */
    private val themeHelper: BackgroundThemeHelper = BackgroundThemeHelper(this)

    /**
     * Property initializers and init blocks run in declaration order, so themeHelper already
     * exists here. Attributes from XML are passed to it during construction.
     */
    init {
        themeHelper.applyAttributes(attrs, defStyleAttr)
    }

    /**
     * Does not call super. The resource id goes only to themeHelper.
     */
    override fun setBackgroundResource(resId: Int) {
        themeHelper.setBackgroundResource(resId)
    }

}
