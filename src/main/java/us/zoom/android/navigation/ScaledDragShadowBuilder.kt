package us.zoom.android.navigation

import android.graphics.Canvas
import android.graphics.Point
import android.view.View

/**
 * The drag shadow of a navigation item: the item drawn at [scale] times its size, held at its
 * centre.
 */
class ScaledDragShadowBuilder(view: View, private val scale: Float) : View.DragShadowBuilder(view) {

    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
        val width = (view.width * scale).toInt()
        val height = (view.height * scale).toInt()
        outShadowSize.set(width, height)
        outShadowTouchPoint.set(width / 2, height / 2)
    }

    override fun onDrawShadow(canvas: Canvas) {
        canvas.scale(scale, scale)
        view.draw(canvas)
    }
}
