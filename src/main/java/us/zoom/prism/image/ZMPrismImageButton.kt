/*
 * An AppCompat image button whose background and image are themed by two helpers. Both helpers
 * read the view's XML attributes at construction, and later background and image resource calls go
 * to the helpers instead of straight to the platform setters.
 */
package us.zoom.prism.image

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import us.zoom.prism.dynamictheme.BackgroundThemeHelper
import us.zoom.prism.dynamictheme.ImageThemeHelper

class ZMPrismImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    private val backgroundHelper = BackgroundThemeHelper(this)

    private val imageHelper = ImageThemeHelper(this)

    init {
        backgroundHelper.applyAttributes(attrs, defStyleAttr)
        imageHelper.loadAttributes(attrs, defStyleAttr)
    }

    override fun setBackgroundResource(resId: Int) {
        backgroundHelper.setBackgroundResource(resId)
    }

    override fun setImageResource(resId: Int) {
        imageHelper.setImageResource(resId)
    }
}
