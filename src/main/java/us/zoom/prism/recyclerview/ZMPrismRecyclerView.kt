/*
 * RecyclerView that applies themed background attributes. When the attributes produce a rounded
 * drawable, it sets that drawable as the background and may clip children to its outline.
 */
package us.zoom.prism.recyclerview

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

import us.zoom.prism.drawable.ZMPrismRoundedDrawable
import us.zoom.prism.dynamictheme.BackgroundThemeHelper
import us.zoom.prism.extension.attachBackground

/**
 * The Prism version of the platform [androidx.recyclerview.widget.RecyclerView],
 */
open class ZMPrismRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Created before init, so the attributes can be applied at once.
     */
    private val backgroundHelper = BackgroundThemeHelper(this)

    init {
        backgroundHelper.applyAttributes(attrs, defStyleAttr)

        // With a null result no background is attached and clipping stays off.
        ZMPrismRoundedDrawable.createFromAttributes(context, attrs, defStyleAttr, 0)
            ?.let { roundedDrawable ->

                attachBackground(roundedDrawable)

                // If we have same radius for all angles, then use library clipping
                if (
                    roundedDrawable.getTopLeftCornerRadius() != 0f &&
                    roundedDrawable.getTopLeftCornerRadius() == roundedDrawable.getTopRightCornerRadius() &&
                    roundedDrawable.getTopRightCornerRadius() == roundedDrawable.getBottomLeftCornerRadius() &&
                    roundedDrawable.getBottomLeftCornerRadius() == roundedDrawable.getBottomRightCornerRadius()
                ) {
                    // Only four equal, non-zero radii turn clipping on: 8,8,8,8 clips, while
                    // 8,8,0,0 or 0,0,0,0 does not, leaving the drawable alone to draw the corners.
                    clipToOutline = true
                }
            }
    }

    /**
     * Goes to the helper instead of super.
     */
    override fun setBackgroundResource(@DrawableRes resid: Int) {
        backgroundHelper.setBackgroundResource(resid)
    }
}
