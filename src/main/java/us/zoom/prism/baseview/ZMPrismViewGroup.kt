package us.zoom.prism.baseview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import us.zoom.prism.dynamictheme.BackgroundThemeHelper

/**
 * The foundational abstract class representing a prism view group.This class is a subclass of [ViewGroup]
 * and is dynamically themed based on prism themes.
 *
 * This class is used as a basis for creating prism styled container views that hold and manage other views.
 *
 * @param context The context of the view.
 * @param attrs Optional attributes for the view.
 * @param defStyleAttr Optional default style attribute.
 * @param defStyleRes Optional default style resource.
 *
 */
abstract class ZMPrismViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ViewGroup(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Helper that handles the theme attributes and background resources of this view group.
     */
    private val themeHelper: BackgroundThemeHelper = BackgroundThemeHelper(this)

    /**
     * themeHelper is declared above this block, so it is initialized before applyAttributes runs.
     * Moving the block above the property would use it before it exists.
     */
    init {
        themeHelper.applyAttributes(attrs, defStyleAttr)
    }

    /**
     * super is not called. Background resources set on this group always go through themeHelper
     * instead.
     */
    override fun setBackgroundResource(resId: Int) {
        themeHelper.setBackgroundResource(resId)
    }

}
