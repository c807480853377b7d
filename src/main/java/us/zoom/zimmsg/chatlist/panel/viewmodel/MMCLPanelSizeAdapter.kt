/*
 * Computes one scale factor from how many 88dp items fit across the screen and applies it to panel
 * item views, so that the row ends on a partly visible item. The factor is lazy, but the init log
 * forces it at construction, and every scaleItemView call then reuses it. computeScale snaps the
 * width ratio via snapScale, and scaleView multiplies the sizes, padding, margins and text of the
 * item and four named children.
 */
package us.zoom.zimmsg.chatlist.panel.viewmodel

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kotlin.math.ceil
import kotlin.math.floor
import us.zoom.core.helper.AppContextHelper
import us.zoom.core.helper.Logger2
import us.zoom.ktx.dpToPx
import us.zoom.libtools.utils.DensityUtils
import us.zoom.videomeetings.R

class MMCLPanelSizeAdapter {

    companion object {
        private const val TAG = "MMCLPanelSizeAdapter"
        private const val ITEM_SIZE_DP = 88f
        private const val FRACTION_THRESHOLD = 0.35f
        private const val MIN_CAPACITY = 3
    }

    private val targetScale: Float by lazy {
        computeScale()
    }

    init {
        Logger2.log(TAG, "target scacle: $targetScale")
    }

    /**
     * Divides the screen width by the pixel width of one 88dp item. At density 2, a 1080 px width
     * gives 1080 / 176, about 6.14.
     */
    private fun getWidthRatio(): Float {
        val screenWidth = DensityUtils.getScreenWidth(AppContextHelper.getContext())
        val dpItemWidth = ITEM_SIZE_DP.dpToPx()
        return screenWidth.toFloat() / dpItemWidth
    }

    /**
     * Each call multiplies the current dimensions, so a view passed twice is scaled twice. A scale
     * of zero leaves the view untouched.
     */
    fun scaleItemView(itemView: View) {
        val scale = targetScale

        if (scale <= 0) {
            return
        }

        scaleView(itemView, scale)

        // scale inner contents
        scaleView(itemView.findViewById<View>(R.id.imgOptIcon), scale)
        scaleView(itemView.findViewById<View>(R.id.txtOptNoteBubble), scale)
        scaleView(itemView.findViewById<View>(R.id.imgOptNoteBubble), scale)
        scaleView(itemView.findViewById<View>(R.id.txtOptName), scale)
    }

    private fun scaleView(v: View?, scale: Float) {
        if (v == null) {
            return
        }

        val lp = v.layoutParams

        // scale size
        lp.width.let {
            // Only positive sizes are scaled, because MATCH_PARENT and WRAP_CONTENT are negative
            // constants and stay as they are.
            if (it > 0) {
                lp.width = (it * scale).toInt()
            }
        }
        lp.height.let {
            if (it > 0) {
                lp.height = (it * scale).toInt()
            }
        }

        // scale padding
        v.setPadding(
            (v.paddingLeft * scale).toInt(),
            (v.paddingTop * scale).toInt(),
            (v.paddingRight * scale).toInt(),
            (v.paddingBottom * scale).toInt(),
        )

        // scale margin
        (lp as? ViewGroup.MarginLayoutParams)?.let {
            it.setMargins(
                (it.leftMargin * scale).toInt(),
                (it.topMargin * scale).toInt(),
                (it.rightMargin * scale).toInt(),
                (it.bottomMargin * scale).toInt(),
            )
        }

        // scale text
        (v as? TextView)?.let {
            // textSize is in pixels, so it is set back with COMPLEX_UNIT_PX to avoid a second
            // density conversion.
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.textSize * scale)

            if (it.maxWidth > 0 && it.maxWidth != Int.MAX_VALUE) {
                it.maxWidth = (it.maxWidth * scale).toInt()
            }
        }
    }

    /**
     * Fractions from 0.35 to 0.65 already show a partial item and return 0. Other values snap to
     * the nearest whole count plus or minus 0.35, so 6.14 becomes 6.35 and 5.8 becomes 5.65.
     */
    private fun snapScale(capacity: Float): Float {
        val decimal = capacity - capacity.toInt()

        if (decimal >= FRACTION_THRESHOLD && decimal <= 1 - FRACTION_THRESHOLD) {
            // A partially visible item is already shown, no need to scale
            return 0f
        }

        return if (decimal > 0.5) {
            ceil(capacity) - FRACTION_THRESHOLD
        } else {
            floor(capacity) + FRACTION_THRESHOLD
        }
    }

    private fun computeScale(): Float {
        val capacity = getWidthRatio()

        // A ratio of three or fewer items gives 0, so narrow screens are never scaled.
        if (capacity <= MIN_CAPACITY) {
            return 0f
        }

        val snap = snapScale(capacity)

        if (snap <= 0) {
            return 0f
        }

        // Divides the actual capacity by the snapped one. 6.14 / 6.35 is about 0.97, shrinking
        // items so 6.35 fit, while 5.8 / 5.65 is about 1.03, enlarging them.
        return capacity / snap
    }
}
