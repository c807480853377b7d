package us.zoom.prism.avatar.group

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import us.zoom.prism.utils.PorterDuffModeUtils

/**
 * Where a [ZMPrismAvatarBubbleView] of one size puts its avatars: one fills the square view; two
 * or three are round bubbles of falling sizes that do not touch. Each bubble is its round shape,
 * its top-left corner and its side in pixels.
 */
internal abstract class BubbleLayoutStrategy(private val sizeDp: Int) {

    /** Group avatars are drawn on the neutral fill, whatever seed an item's drawable had. */
    fun colorSeed(): String? = null

    fun layout(context: Context, count: Int): List<Triple<Drawable, PointF, Int>> {
        val size = resolveSize(context).toFloat()
        val bubbles = when {
            count <= 0 -> emptyList()
            count == 1 -> listOf(Bubble(0f, 0f, 1f))
            count == 2 -> TWO
            else -> THREE
        }
        return bubbles.map {
            val side = (it.side * size).toInt()
            Triple(maskCircle(), PointF(it.x * size, it.y * size), side)
        }
    }

    /** Gives [view] this size as a square. */
    fun applyTo(context: Context, view: ZMPrismAvatarBubbleView) {
        val size = resolveSize(context)
        view.layoutParams?.let {
            if (it.width != size || it.height != size) {
                it.width = size
                it.height = size
                view.requestLayout()
            }
        }
    }

    private fun resolveSize(context: Context): Int = PorterDuffModeUtils.dpToPx(context, sizeDp.toFloat())

    /** A bubble as fractions of the view's side. */
    private class Bubble(val x: Float, val y: Float, val side: Float)

    private companion object {
        val TWO = listOf(Bubble(0f, 0f, 0.6f), Bubble(0.5f, 0.5f, 0.5f))
        val THREE = listOf(Bubble(0f, 0.22f, 0.56f), Bubble(0.56f, 0f, 0.44f), Bubble(0.6f, 0.64f, 0.36f))
    }
}

internal object DefaultBubbleLayout : BubbleLayoutStrategy(ZMPrismAvatarBubbleView.SIZE_SMALL)
internal object MediumBubbleLayout : BubbleLayoutStrategy(ZMPrismAvatarBubbleView.SIZE_MEDIUM)
internal object LargeBubbleLayout : BubbleLayoutStrategy(ZMPrismAvatarBubbleView.SIZE_LARGE)

/** A whole circle, the shape an avatar of the group is masked into. */
internal fun maskCircle(): Drawable = GradientDrawable().apply {
    shape = GradientDrawable.OVAL
    setColor(Color.BLACK)
}
