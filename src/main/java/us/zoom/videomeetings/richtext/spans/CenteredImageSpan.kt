package us.zoom.videomeetings.richtext.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * Shows [drawable] (with the bounds set on it) in place of the text it spans, centred between the
 * top and bottom of its line.
 */
class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        val d = drawable
        canvas.save()
        canvas.translate(x, (top + (bottom - top - d.bounds.height()) / 2).toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
