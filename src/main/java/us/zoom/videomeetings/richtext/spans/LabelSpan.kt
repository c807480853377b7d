package us.zoom.videomeetings.richtext.spans

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.core.content.ContextCompat
import us.zoom.libtools.utils.DensityUtils
import us.zoom.videomeetings.R

/**
 * Text shown as a label (a chip) in a text field: the text on a rounded background, moved down by
 * [verticalAlignmentOffset] pixels to line up with the text around it.
 */
open class LabelSpan(context: Context) : ReplacementSpan() {

    var verticalAlignmentOffset: Int = 0

    private val padding = DensityUtils.dpToPx(context, 4f).toFloat()
    private val background = ContextCompat.getColor(context, R.color.zm_label_span_background)

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (fm != null) {
            paint.getFontMetricsInt(fm)
        }
        return (paint.measureText(text, start, end) + 2 * padding).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val textColor = paint.color
        val offset = verticalAlignmentOffset.toFloat()
        paint.color = background
        canvas.drawRoundRect(
            RectF(x, top + offset, x + paint.measureText(text, start, end) + 2 * padding, bottom + offset),
            padding, padding, paint
        )
        paint.color = textColor
        canvas.drawText(text ?: return, start, end, x + padding, y + offset, paint)
    }
}
