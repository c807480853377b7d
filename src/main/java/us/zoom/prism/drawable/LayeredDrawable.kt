/*
 * Combines two child drawables into one. The base fills the bounds, and the overlay is pinned to
 * the bottom-right corner at its intrinsic size. An optional tint rectangle is drawn between the
 * two. This drawable is set as the callback of both children, so their invalidations and animation
 * schedules reach whoever hosts it. Setting either child lays both out again against the current
 * bounds, so a child can be swapped at any time. Alpha and colour filter go to the children, not
 * to the tint.
 */
package us.zoom.prism.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/**
 * A base drawable with an overlay of its own intrinsic size in the bottom end corner, and an
 * optional tint colour painted over both (0 for none).
 */
class LayeredDrawable(base: Drawable?, overlay: Drawable?) : Drawable(), Drawable.Callback {

    /**
     * The old child's callback is cleared before the new one is taken, so a replaced drawable
     * stops redrawing this one.
     */
    var baseDrawable: Drawable? = null
        set(value) {
            field?.callback = null
            field = value
            value?.callback = this
            layoutLayers(bounds)
            invalidateSelf()
        }

    var overlayDrawable: Drawable? = null
        set(value) {
            field?.callback = null
            field = value
            value?.callback = this
            layoutLayers(bounds)
            invalidateSelf()
        }

    private val tintPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        baseDrawable = base
        overlayDrawable = overlay
    }

    fun setTintColor(@ColorInt color: Int) {
        tintPaint.color = color
        invalidateSelf()
    }

    override fun onBoundsChange(bounds: Rect) {
        layoutLayers(bounds)
    }

    private fun layoutLayers(bounds: Rect) {
        baseDrawable?.bounds = bounds
        overlayDrawable?.let {
            // An overlay with no intrinsic size (0 or -1) takes the full width or height. For
            // example, bounds 0,0-48,48 and a 16x16 overlay give 32,32-48,48.
            val w = if (it.intrinsicWidth > 0) it.intrinsicWidth else bounds.width()
            val h = if (it.intrinsicHeight > 0) it.intrinsicHeight else bounds.height()
            it.setBounds(bounds.right - w, bounds.bottom - h, bounds.right, bounds.bottom)
        }
    }

    /**
     * The size follows the base only; with no base, -1 reports no intrinsic size.
     */
    override fun getIntrinsicWidth(): Int = baseDrawable?.intrinsicWidth ?: -1

    override fun getIntrinsicHeight(): Int = baseDrawable?.intrinsicHeight ?: -1

    override fun draw(canvas: Canvas) {
        baseDrawable?.draw(canvas)
        // Colour 0 means no tint. The tint is painted over the base but under the overlay, so the
        // overlay stays untinted.
        if (tintPaint.color != 0) {
            canvas.drawRect(bounds, tintPaint)
        }
        overlayDrawable?.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        baseDrawable?.alpha = alpha
        overlayDrawable?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        baseDrawable?.colorFilter = colorFilter
        overlayDrawable?.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * A child's redraw request becomes a redraw request for this drawable.
     */
    override fun invalidateDrawable(who: Drawable) {
        invalidateSelf()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        scheduleSelf(what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        unscheduleSelf(what)
    }
}
