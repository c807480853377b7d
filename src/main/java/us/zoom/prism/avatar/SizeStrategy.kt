package us.zoom.prism.avatar

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import com.google.android.material.shape.ShapeAppearanceModel
import us.zoom.prism.drawable.StatusRingDrawable
import us.zoom.prism.presencestatus.PrismVariation
import us.zoom.videomeetings.R

/**
 * What one avatar size gives: the view's size, its round shape, the initials' text appearance,
 * and, where the size shows presence, the status ring's size in the bottom end corner.
 */
internal abstract class SizeStrategy(
    private val sizeDp: Int,
    private val statusDp: Int,
    @StyleRes private val textAppearance: Int,
) {
    fun supportsPresenceStatus(): Boolean = statusDp > 0

    @StyleRes
    fun getTextAppearance(): Int = textAppearance

    fun resolveSize(context: Context): Int = dpToPx(context, sizeDp)

    fun resolveCornerRadius(context: Context): Float = resolveSize(context) / 2f

    private fun shows(status: PrismVariation): Boolean =
        supportsPresenceStatus() && status !is PrismVariation.NoPresence && status.getRingColorRes() != 0

    /**
     * The gap under the status ring, cut in the avatar's corner in the background colour; null
     * when no status shows.
     */
    fun resolveStatusDrawable(context: Context, status: PrismVariation): Drawable? {
        if (!shows(status)) return null
        val size = dpToPx(context, statusDp)
        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ContextCompat.getColor(context, R.color.fill_fill_default))
            setSize(size, size)
        }
    }

    /**
     * Lays the ring over the bottom end corner of a [width] x [height] avatar, or empties it when
     * no status shows.
     */
    fun layoutStatusRing(context: Context, status: PrismVariation, width: Int, height: Int, ring: StatusRingDrawable) {
        if (!shows(status)) {
            ring.setBounds(0, 0, 0, 0)
            return
        }
        val size = dpToPx(context, statusDp)
        ring.setBounds(width - size, height - size, width, height)
    }

    /**
     * Gives [view] this size and a round shape.
     */
    fun applyTo(context: Context, view: ZMPrismAvatarView) {
        val size = resolveSize(context)
        view.layoutParams?.let {
            if (it.width != size || it.height != size) {
                it.width = size
                it.height = size
                view.requestLayout()
            }
        }
        view.shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCornerSizes(size / 2f).build()
    }

    private fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}

internal object Size20Strategy : SizeStrategy(20, 0, R.style.Label)
internal object Size24Strategy : SizeStrategy(24, 8, R.style.Label)
internal object Size32Strategy : SizeStrategy(32, 10, R.style.Label)
internal object Size40Strategy : SizeStrategy(40, 12, R.style.Body1_Emphsis)
internal object Size48Strategy : SizeStrategy(48, 14, R.style.Body1_Emphsis)
internal object Size64Strategy : SizeStrategy(64, 16, R.style.Title3)
internal object Size80Strategy : SizeStrategy(80, 20, R.style.Title3)
internal object Size110Strategy : SizeStrategy(110, 24, R.style.Title3)
