package us.zoom.feature.annotate.toolbar.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import us.zoom.feature.annotate.toolbar.enums.AnnoUIState

/**
 * Animates a floating view between two of its children (the tool bar's list and its entrance
 * point): the first child goes, the second shows and grows or shrinks from the first one's size
 * to its own, while the container keeps its [FixSide] edge in place.
 */
internal class SwitchHelper {

    class Size(var width: Int, var height: Int) {
        fun update(width: Int, height: Int) {
            this.width = width
            this.height = height
        }
    }

    /** The edge of the container that stays put during a switch. */
    enum class FixSide { TOP, BOTTOM, LEFT, RIGHT }

    /** The area the container lies in. */
    class Bounds(val isVertical: Boolean, val left: Int, val top: Int, val width: Int, val height: Int)

    companion object {
        private const val DURATION_MS = 200L

        /**
         * The side a container centred at (px, py) keeps: on a vertical bar the top in the upper
         * half of the area (down to [bottom]), else the bottom; on a horizontal one the left in the
         * left half (up to [right]), else the right.
         */
        fun pickSide(isVertical: Boolean, px: Float, py: Float, right: Int, bottom: Int): FixSide =
            if (isVertical) {
                if (py < bottom / 2F) FixSide.TOP else FixSide.BOTTOM
            } else {
                if (px < right / 2F) FixSide.LEFT else FixSide.RIGHT
            }
    }

    private var animator: ValueAnimator? = null

    fun isSwitching(): Boolean = animator?.isRunning == true

    fun getSwitchAnimator(): Animator? = animator

    /**
     * Switches [container] from [fromView] (of [fromSize], its margins at [location]) to [toView]
     * (of [toSize]) and calls [onEnd] with the animator and [to] once done. A switch to
     * SHOW_NONE leaves both children hidden.
     */
    fun switchState(
        from: AnnoUIState,
        to: AnnoUIState,
        container: View,
        fromView: View?,
        toView: View?,
        fromSize: Size,
        toSize: Size,
        bounds: Bounds,
        isVertical: Boolean,
        fixSide: FixSide,
        location: Array<Int>,
        onEnd: (Animator, AnnoUIState) -> Unit
    ) {
        fromView?.visibility = View.GONE
        toView?.visibility = View.VISIBLE
        toView?.alpha = 1F
        val params = container.layoutParams as? ViewGroup.MarginLayoutParams
        val startLeft = location[0]
        val startTop = location[1]
        animator = ValueAnimator.ofFloat(0F, 1F).apply {
            duration = DURATION_MS
            addUpdateListener { anim ->
                val f = anim.animatedValue as Float
                val width = (fromSize.width + (toSize.width - fromSize.width) * f).toInt()
                val height = (fromSize.height + (toSize.height - fromSize.height) * f).toInt()
                toView?.layoutParams = toView?.layoutParams?.apply {
                    this.width = width
                    this.height = height
                }
                if (params != null) {
                    if (fixSide == FixSide.RIGHT) params.leftMargin = startLeft + fromSize.width - width
                    if (fixSide == FixSide.BOTTOM) params.topMargin = startTop + fromSize.height - height
                    params.leftMargin = params.leftMargin.coerceAtLeast(bounds.left)
                    params.topMargin = params.topMargin.coerceAtLeast(bounds.top)
                    container.layoutParams = params
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (to.isGone()) toView?.visibility = View.GONE
                    onEnd(animation, to)
                }
            })
            start()
        }
    }
}
