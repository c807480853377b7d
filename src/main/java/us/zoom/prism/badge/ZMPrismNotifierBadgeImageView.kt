/*
 * Wraps a NotifierBadge drawable in an image view, so the badge's count, maximum and number
 * display are set on the view itself. The drawable is installed once at construction, and outside
 * image setters are ignored, so the view keeps showing that badge. The count, maximum and number
 * setters go through updateAndRelayout. It compares the drawable's intrinsic size before and after
 * the change and requests a layout only when the size changed while a dimension wraps content.
 */
package us.zoom.prism.badge

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import us.zoom.prism.image.ZMPrismImageView

class ZMPrismNotifierBadgeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZMPrismImageView(context, attrs, defStyleAttr) {

    /**
     * Declared above init because property initializers and init blocks run in source order, and
     * init hands this drawable to the superclass; every property below reads or writes it.
     */
    private val badgeDrawable: NotifierBadge = NotifierBadge(context)

    init {
        // Goes through super because this class overrides setImageDrawable to drop every drawable.
        super.setImageDrawable(badgeDrawable)
    }

    var colorStyle: NotifierBadge.ColorStyle
        get() = badgeDrawable.getColorStyle()
        set(value) {
            badgeDrawable.setColorStyle(value)
        }

    val count: Int
        get() = badgeDrawable.getCount()

    var customBadgeDesc: NotifierBadge.BadgeConfig?
        get() = badgeDrawable.getCustomBadgeDesc()
        set(value) {
            badgeDrawable.setCustomBadgeDesc(value)
        }

    val maxCount: Int
        get() = badgeDrawable.getMaxCount()

    val showNumber: Boolean
        get() = badgeDrawable.getShowNumber()

    fun setCount(value: Int) {
        updateAndRelayout { badgeDrawable.setCount(value) }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        // Ignore. Uses its own drawable
    }

    override fun setImageResource(resId: Int) {
        // Ignore. Uses its own drawable
    }

    fun setMaxCount(value: Int) {
        updateAndRelayout { badgeDrawable.setMaxCount(value) }
    }

    fun setShowNumber(value: Boolean) {
        updateAndRelayout { badgeDrawable.setShowNumber(value) }
    }

    // When layout params are wrap content, we trigger a relayout only if the
    // size hast changed.
    private fun updateAndRelayout(apply: () -> Unit) {
        val params = layoutParams
        // Because && binds tighter than ||, this path runs when there are no params or when
        // neither width nor height is WRAP_CONTENT; such a size cannot follow the drawable, so
        // only apply runs.
        if (params == null
            || params.width != ViewGroup.LayoutParams.WRAP_CONTENT
            && params.height != ViewGroup.LayoutParams.WRAP_CONTENT
        ) {
            // No need to worry about size
            apply()
            return
        }

        val previousIntrinsicWidth = badgeDrawable.getIntrinsicWidth()
        val previousIntrinsicHeight = badgeDrawable.getIntrinsicHeight()
        apply()
        val newIntrinsicWidth = badgeDrawable.getIntrinsicWidth()
        val newIntrinsicHeight = badgeDrawable.getIntrinsicHeight()

        if (newIntrinsicWidth != previousIntrinsicWidth
            || newIntrinsicHeight != previousIntrinsicHeight
        ) {
            requestLayout()
        }
    }
}
