/*
 * Draws a ring drawable in a parent ViewGroup's overlay, at the spot where a given child view
 * currently sits. attach adds the drawable to the parent's overlay. show and hide set a flag and
 * redraw the parent. draw does nothing when the drawable is detached, has no ring, is hidden, or
 * the view is not VISIBLE. The bounds are in the view's coordinates. draw shifts them by the
 * view's position plus its translation, so the ring follows moves and animations each time the
 * parent redraws.
 */
package us.zoom.prism.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

/**
 * The presence ring of an avatar. It is drawn in its parent's overlay, so that it may reach past
 * the avatar's own clip; its bounds are in the avatar's coordinates and follow the avatar.
 */
class StatusRingDrawable : Drawable() {

    var ringDrawable: Drawable? = null
        set(value) {
            field = value
            value?.bounds = bounds
            invalidateSelf()
        }

    private var view: View? = null
    private var parent: ViewGroup? = null
    private var shown = false

    fun attach(view: View, parent: ViewGroup) {
        // Detaching first keeps this drawable in at most one overlay.
        detach()
        this.view = view
        this.parent = parent
        parent.overlay.add(this)
    }

    fun detach() {
        parent?.overlay?.remove(this)
        parent = null
        view = null
    }

    fun show() {
        shown = true
        invalidateParent()
    }

    fun hide() {
        shown = false
        invalidateParent()
    }

    private fun invalidateParent() {
        invalidateSelf()
        // The parent is invalidated as well as this drawable, so the overlay repaints with the new
        // shown state.
        parent?.invalidate()
    }

    override fun onBoundsChange(bounds: Rect) {
        ringDrawable?.bounds = bounds
    }

    override fun draw(canvas: Canvas) {
        val v = view ?: return
        val ring = ringDrawable ?: return
        if (!shown || v.visibility != View.VISIBLE) return
        val save = canvas.save()
        // Example: a view at left 40 and top 10, with a translationX of 5, has its ring drawn 45
        // px right and 10 px down in the parent.
        canvas.translate(v.left + v.translationX, v.top + v.translationY)
        ring.draw(canvas)
        canvas.restoreToCount(save)
    }

    override fun setAlpha(alpha: Int) {
        ringDrawable?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        ringDrawable?.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
