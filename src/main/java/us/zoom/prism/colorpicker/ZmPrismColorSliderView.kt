/*
 * Draws a horizontal hue bar with a ring thumb and turns touches into a hue in degrees. A touch is
 * clamped to the width, stored as thumbX, converted to a hue and passed to onHueChangeListener.
 * onSizeChanged rebuilds the gradient and places the thumb from the stored hue, so the thumb and
 * the hue stay in step across resizes.
 */
package us.zoom.prism.colorpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import us.zoom.prism.baseview.ZMPrismView
import us.zoom.videomeetings.R

class ZmPrismColorSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZMPrismView(context, attrs, defStyleAttr) {

    private var hue = 0f
    private var thumbX = 0f

    var onHueChangeListener: ((Float) -> Unit)? = null

    private val huePaint = Paint()
    private val thumbPaint: Paint
    private val cornerRadius = 999f
    private val thumbRadius: Float
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, huePaint)
        canvas.drawCircle(thumbX, height / 2f, thumbRadius, thumbPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds.set(0f, 0f, w.toFloat(), h.toFloat())

        // Full hue spectrum in 60 degree steps, from 0 to 360
        val hue = FloatArray(7) { it * 60f }
        // Seven stops from 0 to 360 degrees; with null positions, LinearGradient spaces them
        // evenly, one every sixth of the width.
        val rgb = hue.map { Color.HSVToColor(floatArrayOf(it, 1f, 1f)) }.toIntArray()

        huePaint.shader = LinearGradient(0f, 0f, w.toFloat(), 0f, rgb, null, Shader.TileMode.CLAMP)
        // Re-derives the thumb position from the saved hue; for example, hue 180 on a new width of
        // 400 gives thumbX 200.
        this.thumbX = w * (this.hue / 360f)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Clamping keeps the thumb on the bar when a drag leaves the view, so x = -20
                // gives 0. With a width of 300, x = 150 gives hue 180.
                thumbX = event.x.coerceIn(0f, width.toFloat())
                // Map the thumb position across the width to a hue in degrees
                hue = (thumbX / width) * 360f

                onHueChangeListener?.invoke(hue)

                invalidate()
                return true
            }
        }
        // Other actions, including ACTION_UP, go to the base handler; returning true on
        // ACTION_DOWN is what keeps move events coming.
        return super.onTouchEvent(event)
    }

    /**
     * Runs after the property initializers above, so thumbPaint and thumbRadius are set before any
     * draw.
     */
    init {
        thumbPaint = Paint().apply {
            color = resources.getColor(R.color.fill_fill_default, null)
            style = Paint.Style.STROKE
            strokeWidth = resources.getDimension(R.dimen.zm_prism_color_slider_view_circle_stroke_width)
            setShadowLayer(8f, 0f, 4f, resources.getColor(R.color.underlay_drop_shadow, null))
        }
        thumbRadius = resources.getDimension(R.dimen.zm_prism_color_slider_view_circle_radius)
    }
}
