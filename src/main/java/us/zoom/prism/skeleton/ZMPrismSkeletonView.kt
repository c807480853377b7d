/*
 * Image view whose content is always one ColorDrawable, first filled with the theme's subtle
 * neutral color. Both image setters are overridden to ignore input, so setSkeletonColor is the
 * only way to change what is shown.
 */
package us.zoom.prism.skeleton

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import us.zoom.prism.dynamictheme.DynamicTheme
import us.zoom.prism.image.ZMPrismImageView
import us.zoom.videomeetings.R

/**
 * Skeleton Component.
 * Only supports fill color.
 */
class ZMPrismSkeletonView @JvmOverloads constructor(
    context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ZMPrismImageView(context, attrs, defStyleAttr) {

    private val colorDrawable = ColorDrawable(
        DynamicTheme.get().getColor(context, R.color.fill_fill_subtle_neutral))

    init {
        // Calls the superclass setter directly because this class's own override discards every
        // drawable.
        super.setImageDrawable(colorDrawable)
    }

    fun setSkeletonColor(skeletonColor: Int) {
        // Changes the color of the drawable already installed, so the image never has to be set
        // again.
        colorDrawable.color = skeletonColor
    }

    override fun setImageDrawable(drawable: Drawable?) {
        // do nothing
    }

    override fun setImageResource(resId: Int) {
        // do nothing
    }
}
