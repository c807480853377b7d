/*
 * Draws a ring by clipping a fill drawable to a path made of two concentric circles, so only the
 * band between them is painted. The path and the fill's bounds are rebuilt on each bounds change.
 * Nothing is drawn until a fill is set.
 */
package us.zoom.prism.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * A ring filling its bounds, painted with another drawable (a colour, a gradient) seen through
 * the ring's shape. The ring is a quarter of the radius thick.
 */
class RingColorDrawable : Drawable() {

    private var ringColor: Drawable? = null
    /**
     * EVEN_ODD makes the inner circle a hole: points inside both circles are left out.
     */
    private val ringPath = Path().apply { fillType = Path.FillType.EVEN_ODD }

    fun setRingColor(drawable: Drawable?) {
        ringColor = drawable
        // The fill takes the current bounds at once, because onBoundsChange runs only when the
        // bounds change.
        drawable?.bounds = bounds
        invalidateSelf()
    }

    override fun onBoundsChange(bounds: Rect) {
        ringColor?.bounds = bounds
        ringPath.reset()
        // The smaller side sets the radius. Bounds of 100x60 give a radius of 30 and an inner
        // radius of 22.5, a band 7.5 thick.
        val radius = minOf(bounds.width(), bounds.height()) / 2f
        ringPath.addCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, Path.Direction.CW)
        ringPath.addCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius * 3 / 4, Path.Direction.CW)
    }

    override fun draw(canvas: Canvas) {
        val color = ringColor ?: return
        val save = canvas.save()
        canvas.clipPath(ringPath)
        color.draw(canvas)
        canvas.restoreToCount(save)
    }

    override fun setAlpha(alpha: Int) {
        ringColor?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        ringColor?.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
