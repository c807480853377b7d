/*
 * Draws a shrunken snapshot of another view, stretched back to full size under an overlay colour.
 * setup records the colour, frees any old snapshot and draws the other view at 1/radius scale into
 * a bitmap that this view holds. onDraw stretches that bitmap with filtering, which produces the
 * blur, then paints the overlay on top. release recycles the bitmap.
 */
package com.brivitra.patientengagement.homepage.header

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.graphics.applyCanvas

/**
 * Covers the screen with a blurred picture of another view under a colored overlay. The blur is a
 * down- and up-scaling of the view's picture by the radius.
 */
internal class BlurView(context: Context) : View(context) {
    private var blurred: Bitmap? = null
    private var overlayColor: Int = 0
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    fun setup(blurringView: View?, radius: Float, overlayColor: Int) {
        this.overlayColor = overlayColor
        release()
        // A view that is not laid out yet (zero size) leaves no snapshot, so only the overlay is
        // drawn.
        if (blurringView != null && blurringView.width > 0 && blurringView.height > 0) {
            // A radius below 1 counts as 1. For example, radius 8 on a 1080x1920 view gives a
            // 135x240 bitmap; each side is at least 1 pixel.
            val scale = 1f / radius.coerceAtLeast(1f)
            val width = (blurringView.width * scale).toInt().coerceAtLeast(1)
            val height = (blurringView.height * scale).toInt().coerceAtLeast(1)
            blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).applyCanvas {
                scale(scale, scale)
                blurringView.draw(this)
            }
        }
        invalidate()
    }

    fun release() {
        blurred?.recycle()
        blurred = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        blurred?.let { canvas.drawBitmap(it, null, Rect(0, 0, width, height), paint) }
        canvas.drawColor(overlayColor)
    }
}
