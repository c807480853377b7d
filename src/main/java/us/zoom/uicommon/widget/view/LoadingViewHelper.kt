/*
 * Shows a view and spins it about its centre until stopLoading clears the animation and hides it.
 */
package us.zoom.uicommon.widget.view

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

/** Turns a loading image round while something is under way, and stops it. */
object LoadingViewHelper {

    @JvmStatic
    fun startLoading(view: View?) {
        view ?: return
        view.visibility = View.VISIBLE
        // Pivots at half the view's own width and height, so it turns in place.
        val rotate = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotate.duration = 1000L
        // Repeats without end, one turn per 1000 ms; only clearAnimation in stopLoading ends it.
        rotate.repeatCount = Animation.INFINITE
        rotate.interpolator = LinearInterpolator()
        view.startAnimation(rotate)
    }

    @JvmStatic
    fun stopLoading(view: View?) {
        view ?: return
        view.clearAnimation()
        view.visibility = View.GONE
    }
}
