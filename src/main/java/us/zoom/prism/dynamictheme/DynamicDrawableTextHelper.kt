/*
 * Records the four compound drawable resource ids, and whether they are relative (start/end) or
 * absolute (left/right). It loads them again from the view's context each time they are shown.
 * load only reads the attributes and shows nothing. The two setters replace all four ids and show
 * them at once. applyTextAppearance shows them again only when some id is set.
 */
package us.zoom.prism.dynamictheme

import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/**
 * Keeps the compound drawables of a Prism text view as resource ids (from android:drawableStart
 * and the others, or from the setters) and shows them, loaded from the view's current theme.
 */
class DynamicDrawableTextHelper(private val view: TextView) {

    /**
     * The order is left or start, top, right or end, bottom; 0 means no drawable on that side.
     */
    private var ids = IntArray(4)
    private var relative = false

    fun load(attrs: AttributeSet?, defStyleAttr: Int) {
        val ta = view.context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0)
        val start = ta.getResourceId(4, 0)
        val end = ta.getResourceId(5, 0)
        // If either start or end is set, the whole set is relative, and drawableLeft and
        // drawableRight from XML are dropped.
        relative = start != 0 || end != 0
        ids = if (relative) {
            // Indices follow ATTRS: 4 is drawableStart, 5 is drawableEnd, and 1 and 3 are top and
            // bottom.
            intArrayOf(start, ta.getResourceId(1, 0), end, ta.getResourceId(3, 0))
        } else {
            intArrayOf(ta.getResourceId(0, 0), ta.getResourceId(1, 0), ta.getResourceId(2, 0), ta.getResourceId(3, 0))
        }
        ta.recycle()
    }

    fun applyBounds(@DrawableRes left: Int, @DrawableRes top: Int, @DrawableRes right: Int, @DrawableRes bottom: Int) {
        ids = intArrayOf(left, top, right, bottom)
        relative = false
        show()
    }

    fun applyRelativeBounds(@DrawableRes start: Int, @DrawableRes top: Int, @DrawableRes end: Int, @DrawableRes bottom: Int) {
        ids = intArrayOf(start, top, end, bottom)
        relative = true
        show()
    }

    /** A new text appearance brings a new theme look: the drawables are loaded again. */
    fun applyTextAppearance(@Suppress("UNUSED_PARAMETER") resId: Int) {
        if (ids.any { it != 0 }) show()
    }

    private fun show() {
        // Each id is loaded again from the view's context, so the drawables follow its current
        // theme rather than reusing earlier instances.
        val d = ids.map { drawable(it) }
        if (relative) {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(d[0], d[1], d[2], d[3])
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(d[0], d[1], d[2], d[3])
        }
    }

    private fun drawable(@DrawableRes id: Int): Drawable? =
        if (id == 0) null else AppCompatResources.getDrawable(view.context, id)

    private companion object {
        // load reads by position in this array, so reordering it breaks every getResourceId index
        // there.
        val ATTRS = intArrayOf(
            android.R.attr.drawableLeft,
            android.R.attr.drawableTop,
            android.R.attr.drawableRight,
            android.R.attr.drawableBottom,
            android.R.attr.drawableStart,
            android.R.attr.drawableEnd
        )
    }
}
