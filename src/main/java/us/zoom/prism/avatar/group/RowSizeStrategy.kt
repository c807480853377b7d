package us.zoom.prism.avatar.group

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import us.zoom.prism.utils.PorterDuffModeUtils

/**
 * What one size of a [ZMPrismAvatarRowView] gives: the row's height (each avatar's side), how far
 * each item slides under the next, the count pill's corner radius, and the two avatar shapes: a
 * circle with a bite out of its end side where the next item overlaps it (with a thin gap), and a
 * whole circle.
 */
abstract class RowSizeStrategy internal constructor(private val sizeDp: Int, private val overlapDp: Int, private val gapDp: Int) {

    /** Group avatars are drawn on the neutral fill, whatever seed an item's drawable had. */
    fun colorSeed(): String? = null

    fun height(context: Context): Int = dpToPx(context, sizeDp)

    fun overlap(context: Context): Int = dpToPx(context, overlapDp)

    fun cornerRadius(context: Context): Float = height(context) / 2f

    /** The overlap shape first, the whole circle second. */
    fun shapes(context: Context): Pair<Drawable, Drawable> {
        return OverlapShapeDrawable(overlap(context).toFloat(), dpToPx(context, gapDp).toFloat()) to maskCircle()
    }

    private fun dpToPx(context: Context, dp: Int): Int = PorterDuffModeUtils.dpToPx(context, dp.toFloat())

    /**
     * A circle filling the bounds, less the circle of the next item (shifted right by the side
     * minus the overlap) widened by the gap.
     */
    private class OverlapShapeDrawable(private val overlap: Float, private val gap: Float) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }

        override fun draw(canvas: Canvas) {
            val side = bounds.width().toFloat()
            val radius = side / 2f
            val cx = bounds.left + radius
            val cy = bounds.top + bounds.height() / 2f
            val own = Path().apply { addCircle(cx, cy, radius, Path.Direction.CW) }
            val next = Path().apply { addCircle(cx + side - overlap, cy, radius + gap, Path.Direction.CW) }
            own.op(next, Path.Op.DIFFERENCE)
            canvas.drawPath(own, paint)
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        @Suppress("DEPRECATION")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}

internal object XSmallRowSize : RowSizeStrategy(ZMPrismAvatarRowView.SIZE_XSMALL, 4, 1)
internal object DefaultRowSize : RowSizeStrategy(ZMPrismAvatarRowView.SIZE_SMALL, 6, 2)
internal object MediumRowSize : RowSizeStrategy(ZMPrismAvatarRowView.SIZE_MEDIUM, 8, 2)
internal object LargeRowSize : RowSizeStrategy(ZMPrismAvatarRowView.SIZE_LARGE, 10, 2)
