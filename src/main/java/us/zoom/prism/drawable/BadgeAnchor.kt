package us.zoom.prism.drawable

import android.graphics.drawable.Drawable
import android.view.View

/**
 * Draws [badge] over [anchor] (in its overlay), placed at its intrinsic size where [position]
 * says: it is given the anchor's right edge and top and returns the badge's left and top.
 */
fun attachBadge(badge: Drawable, anchor: View, position: (Int, Int) -> IntArray) {
    val place = {
        val (left, top) = position(anchor.width, 0)
        badge.setBounds(left, top, left + badge.intrinsicWidth, top + badge.intrinsicHeight)
        anchor.invalidate()
    }
    anchor.overlay.add(badge)
    anchor.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> place() }
    place()
}
