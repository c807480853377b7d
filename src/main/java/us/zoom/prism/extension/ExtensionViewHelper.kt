package us.zoom.prism.extension

import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Window insets helpers for the prism widgets.
 */
object ExtensionViewHelper {

    /**
     * Sets [view]'s insets listener: [listener] gets the view, the insets it is given and the
     * padding the view had when set, and the insets are requested at once.
     */
    @JvmStatic
    fun setWindowInsetsListener(view: View, listener: (View, WindowInsetsCompat, Rect) -> Unit) {
        val initialPadding = Rect(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            listener(v, insets, initialPadding)
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }

    /**
     * As [setWindowInsetsListener], and, for a view not yet attached, once it is attached.
     */
    @JvmStatic
    fun addWindowInsetsListener(view: View, listener: (View, WindowInsetsCompat, Rect) -> Unit) {
        setWindowInsetsListener(view, listener)
        if (!view.isAttachedToWindow) {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                    ViewCompat.requestApplyInsets(v)
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }

    /** Marks [view] for a new layout pass, as after a configuration change. */
    @JvmStatic
    fun prepareForRelayout(view: View) {
        view.requestLayout()
    }

    /** Redraws [view] and lays it out again. */
    @JvmStatic
    fun refreshLayout(view: View) {
        view.invalidate()
        view.requestLayout()
    }
}
