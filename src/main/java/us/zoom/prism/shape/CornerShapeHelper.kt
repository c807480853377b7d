package us.zoom.prism.shape

import android.content.Context
import android.util.AttributeSet
import us.zoom.videomeetings.R

/**
 * Holds the four corner radii of a Prism shape (prismCornerRadius and its per-corner forms) and
 * tells its owner when they change. The listener gets true when the radii did not change but no
 * longer fit the size the shape was given, so the owner keeps its current outline.
 */
class CornerShapeHelper {

    var topLeftCornerRadius = 0f
        private set
    var topRightCornerRadius = 0f
        private set
    var bottomLeftCornerRadius = 0f
        private set
    var bottomRightCornerRadius = 0f
        private set

    private var listener: ((Boolean) -> Unit)? = null

    fun setOnCornerUpdatedListener(listener: (isAdjustCornerWhenSizeTooSmall: Boolean) -> Unit) {
        this.listener = listener
    }

    fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ZMPrismRoundedDrawable, defStyleAttr, defStyleRes)
        val all = ta.getDimension(R.styleable.ZMPrismRoundedDrawable_prismCornerRadius, 0f)
        setCornerRadii(
            ta.getDimension(R.styleable.ZMPrismRoundedDrawable_prismCornerRadiusTopLeft, all),
            ta.getDimension(R.styleable.ZMPrismRoundedDrawable_prismCornerRadiusTopRight, all),
            ta.getDimension(R.styleable.ZMPrismRoundedDrawable_prismCornerRadiusBottomLeft, all),
            ta.getDimension(R.styleable.ZMPrismRoundedDrawable_prismCornerRadiusBottomRight, all)
        )
        ta.recycle()
    }

    fun setCornerRadius(radius: Float) {
        setCornerRadii(radius, radius, radius, radius)
    }

    fun setCornerRadii(topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float) {
        topLeftCornerRadius = topLeft
        topRightCornerRadius = topRight
        bottomLeftCornerRadius = bottomLeft
        bottomRightCornerRadius = bottomRight
        listener?.invoke(false)
    }

    fun updateSize(width: Int, height: Int) {
        val tooSmall = topLeftCornerRadius + topRightCornerRadius > width ||
            bottomLeftCornerRadius + bottomRightCornerRadius > width ||
            topLeftCornerRadius + bottomLeftCornerRadius > height ||
            topRightCornerRadius + bottomRightCornerRadius > height
        if (tooSmall) listener?.invoke(true)
    }
}
