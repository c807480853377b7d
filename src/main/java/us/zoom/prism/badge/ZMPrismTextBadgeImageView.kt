/*
 * Shows a TextBadgeDrawable as this image view's only image and keeps the view's content
 * description in step with the drawable after each text change. Text comes from the android:text
 * attribute at construction and from the text property later, and both go through
 * updateAndRelayout. It requests a layout only when the drawable's intrinsic size changed while a
 * dimension wraps content. Outside image setters are ignored.
 */
package us.zoom.prism.badge

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import us.zoom.prism.image.ZMPrismImageView
import us.zoom.videomeetings.R

class ZMPrismTextBadgeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZMPrismImageView(context, attrs, defStyleAttr) {

    /**
     * Must stay above init: property initializers and init blocks run in source order, and init's
     * text assignment already reads this drawable.
     */
    private val badgeDrawable: TextBadgeDrawable = TextBadgeDrawable(context)

    var text: CharSequence?
        get() = badgeDrawable.getText()
        set(value) {
            updateAndRelayout { badgeDrawable.setText(value) }
            // Set after the update, so the description follows the new text.
            contentDescription = badgeDrawable.getContentDescription()
        }

    init {
        super.setImageDrawable(badgeDrawable)

        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.ZMPrismTextBadgeImageView, defStyleAttr, 0)
        text = typedArray.getText(R.styleable.ZMPrismTextBadgeImageView_android_text)
        // Recycling returns the TypedArray to the framework, so it must not be read after this.
        typedArray.recycle()
    }

    var colorStyle: TextBadgeDrawable.TextColorStyle
        get() = badgeDrawable.getColorStyle()
        set(value) {
            badgeDrawable.setColorStyle(value)
        }

    override fun setImageDrawable(drawable: Drawable?) {
        // Ignore. Uses its own drawable
    }

    override fun setImageResource(resId: Int) {
        // Ignore. Uses its own drawable
    }

    // When layout params are wrap content, we trigger a relayout only if the
    // size hast changed.
    private fun updateAndRelayout(apply: () -> Unit) {
        val params = layoutParams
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
