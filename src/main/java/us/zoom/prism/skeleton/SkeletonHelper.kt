package us.zoom.prism.skeleton

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * Shows a skeleton (the placeholder layout of content still loading) in a container, and takes it
 * away again.
 */
class SkeletonHelper(@LayoutRes private val layoutRes: Int) {
    private var skeleton: View? = null

    fun show(container: ViewGroup) {
        if (skeleton?.parent === container) {
            return
        }
        hide()
        val view = LayoutInflater.from(container.context).inflate(layoutRes, container, false)
        container.addView(view)
        container.visibility = View.VISIBLE
        skeleton = view
    }

    fun hide() {
        val view = skeleton ?: return
        (view.parent as? ViewGroup)?.let {
            it.removeView(view)
            it.visibility = View.GONE
        }
        skeleton = null
    }
}
