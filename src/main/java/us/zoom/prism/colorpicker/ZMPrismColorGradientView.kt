/*
 * Lets the user pick saturation and brightness for the current hue by dragging a circular thumb
 * over a rounded rectangle. Two gradients are layered: a horizontal one from white to the pure
 * hue, with a vertical one from transparent to black drawn over it. onSizeChanged builds both
 * shaders, sets the bounds and places the thumb. After that, touches and setHue turn the thumb
 * position into an HSV color and pass it to onThumbColorChangeListener.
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

class ZMPrismColorGradientView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ZMPrismView(context, attrs, defStyleAttr) {
        private val saturationPaint = Paint()
        private val shadePaint = Paint()
        private val thumbPaint =
            Paint().apply {
                style = Paint.Style.STROKE
                strokeWidth =
                    resources.getDimension(R.dimen.zm_prism_color_gradient_view_circle_stroke_width)
                color = resources.getColor(R.color.fill_fill_default, null)
                setShadowLayer(
                    26f,
                    0f,
                    14f,
                    resources.getColor(R.color.underlay_drop_shadow, null),
                )
            }
        private val thumbRadius =
            resources.getDimension(R.dimen.zm_prism_color_gradient_view_circle_radius)
        private var selectedColor = Color.BLUE

        // Additional attributes for the current state
        private val cornerRadius: Float =
            resources.getDimension(R.dimen.zm_prism_color_gradient_view_corner_radius)
        private val bounds = RectF()
        private var thumbX = 0f
        private var thumbY = 0f
        // Hue in degrees as passed to Color.HSVToColor, starting at 0 until setHue is called.
        private var hue = 0f

        private fun updateHueShader() {
            val hueColor = Color.HSVToColor(floatArrayOf(hue, 1f, 1f))
            saturationPaint.shader =
                LinearGradient(
                    0f,
                    0f,
                    width.toFloat(),
                    0f,
                    Color.WHITE,
                    hueColor,
                    Shader.TileMode.CLAMP,
                )
        }

        // Saturation rises from left to right and value falls from top to bottom. In a 200x100
        // view with the thumb at (150, 25), saturation is 0.75 and value is 0.75.
        private fun notifyColorChanged() {
            // Returns before layout, which avoids dividing by zero, so a setHue call made before
            // the view is sized reports nothing.
            if (width == 0 || height == 0) return
            val saturation = thumbX / width
            val value = 1 - (thumbY / height)
            selectedColor = Color.HSVToColor(floatArrayOf(hue, saturation, value))
            onThumbColorChangeListener?.invoke(selectedColor)
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            // The shade layer is drawn second so that its fade to black darkens the hue gradient
            // beneath it.
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, saturationPaint)
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, shadePaint)

            canvas.drawCircle(thumbX, thumbY, thumbRadius, thumbPaint)
        }

        override fun onSizeChanged(
            w: Int,
            h: Int,
            oldw: Int,
            oldh: Int,
        ) {
            super.onSizeChanged(w, h, oldw, oldh)

            updateHueShader()

            bounds.set(0f, 0f, w.toFloat(), h.toFloat())

            shadePaint.shader =
                LinearGradient(
                    0f,
                    0f,
                    0f,
                    h.toFloat(),
                    Color.TRANSPARENT,
                    Color.BLACK,
                    Shader.TileMode.CLAMP,
                )

            // Set initial position for the thumb
            thumbX = w - thumbRadius
            thumbY = thumbRadius

            notifyColorChanged()
        }

        // Returning true for ACTION_DOWN keeps the gesture coming to this view so that ACTION_MOVE
        // events arrive. The thumb centre is clamped to the view edges.
        override fun onTouchEvent(event: MotionEvent): Boolean =
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    thumbX = event.x.coerceIn(0f, width.toFloat())
                    thumbY = event.y.coerceIn(0f, height.toFloat())
                    notifyColorChanged()
                    invalidate()
                    true
                }
                else -> super.onTouchEvent(event)
            }

        // Only the horizontal gradient is rebuilt and the thumb stays where it is, so only the hue
        // of the reported color changes.
        fun setHue(hue: Float) {
            this.hue = hue
            updateHueShader()
            notifyColorChanged()
            invalidate()
        }

        var onThumbColorChangeListener: ((Int) -> Unit)? = null
    }
