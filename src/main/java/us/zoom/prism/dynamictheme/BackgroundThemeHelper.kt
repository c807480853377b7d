package us.zoom.prism.dynamictheme

import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/**
 * Keeps the background of a Prism view as a resource id, so that the view can show it again from
 * the current theme; the id comes from android:background or from setBackgroundResource.
 */
class BackgroundThemeHelper(private val view: View) {

    @DrawableRes
    var backgroundResId: Int = 0
        private set

    fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val ta = view.context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.background), defStyleAttr, 0)
        backgroundResId = ta.getResourceId(0, 0)
        ta.recycle()
    }

    fun setBackgroundResource(@DrawableRes resId: Int) {
        backgroundResId = resId
        view.background = if (resId == 0) null else AppCompatResources.getDrawable(view.context, resId)
    }
}
