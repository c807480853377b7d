package us.zoom.zimmsg.teamchat.tab

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import us.zoom.core.helper.AppContextHelper
import us.zoom.libtools.utils.DensityUtils
import us.zoom.videomeetings.R

/**
 * The backgrounds of the tab reordering list's rows: each section reads as one card, so its first
 * row has rounded top corners, its last row rounded bottom corners (a lone row both).
 */
object CustomizeTabBackgroundHelper {

    private const val CORNER_RADIUS_DP = 8f

    fun getTabBackgroundAtPosition(isFirst: Boolean, isLast: Boolean): Drawable {
        val radius = DensityUtils.dpToPx(CORNER_RADIUS_DP).toFloat()
        val top = if (isFirst) radius else 0f
        val bottom = if (isLast) radius else 0f
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadii = floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom)
            setColor(AppContextHelper.getContext().getColor(R.color.background_bg_default))
        }
    }
}
