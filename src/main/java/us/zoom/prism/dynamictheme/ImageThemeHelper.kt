package us.zoom.prism.dynamictheme

import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/**
 * Keeps the image of a Prism image view as a resource id (android:src or setImageResource), so
 * that the view shows it loaded from its current theme.
 */
class ImageThemeHelper(private val view: ImageView) {

    @DrawableRes
    var imageResId: Int = 0
        private set

    fun loadAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val ta = view.context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.src), defStyleAttr, 0)
        imageResId = ta.getResourceId(0, 0)
        ta.recycle()
    }

    fun setImageResource(@DrawableRes resId: Int) {
        imageResId = resId
        view.setImageDrawable(if (resId == 0) null else AppCompatResources.getDrawable(view.context, resId))
    }
}
