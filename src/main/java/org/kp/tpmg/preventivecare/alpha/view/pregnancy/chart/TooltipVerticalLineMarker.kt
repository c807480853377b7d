/*
 * A chart marker that draws its layout view and then a blue vertical stroke from the highlighted
 * point up to the top of the canvas.
 */
package org.kp.tpmg.preventivecare.alpha.view.pregnancy.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.MarkerView
import org.kp.tpmg.preventivecare.alpha.R

/**
 * [TooltipVerticalLineMarker] will show vertical line with colour.
 */
class TooltipVerticalLineMarker(context: Context) : MarkerView(context, R.layout.chart_marker_view) {

    var paint: Paint

    init {
        // The paint is built once per marker and reused on every draw, so draw allocates nothing;
        // strokeWidth 5f sets the line thickness.
        paint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.blue_lp)
            strokeWidth = 5f
            style = Paint.Style.STROKE
        }
    }

    override fun draw(canvas: Canvas?, posX: Float, posY: Float) {
        super.draw(canvas, posX, posY)
        // y = 0 is the canvas top, so the line runs upward from the point; a null canvas draws
        // nothing.
        canvas?.drawLine(posX, posY, posX, 0F, paint)
    }

}
