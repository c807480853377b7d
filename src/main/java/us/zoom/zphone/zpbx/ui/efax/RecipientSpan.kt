package us.zoom.zphone.zpbx.ui.efax

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.core.content.ContextCompat
import us.zoom.libtools.utils.DensityUtils
import us.zoom.videomeetings.R
import us.zoom.zphone.zpbx.ui.sms.PBXMessageContact

/**
 * A recipient of the fax as a chip in the "To" field: its text on a rounded background, red for a
 * number that is neither a phone number nor an extension.
 */
class RecipientSpan(context: Context, private val contact: PBXMessageContact, isValid: Boolean) : ReplacementSpan() {

    private val padding = DensityUtils.dpToPx(context, 4f).toFloat()
    private val background = ContextCompat.getColor(context, if (isValid) R.color.zm_pbx_fax_recipient_chip else R.color.zm_pbx_fax_recipient_chip_invalid)

    fun getContact(): PBXMessageContact = contact

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (fm != null) {
            paint.getFontMetricsInt(fm)
        }
        return (paint.measureText(text, start, end) + 2 * padding).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val textColor = paint.color
        paint.color = background
        canvas.drawRoundRect(RectF(x, top.toFloat(), x + paint.measureText(text, start, end) + 2 * padding, bottom.toFloat()), padding, padding, paint)
        paint.color = textColor
        canvas.drawText(text ?: return, start, end, x + padding, y.toFloat(), paint)
    }
}
