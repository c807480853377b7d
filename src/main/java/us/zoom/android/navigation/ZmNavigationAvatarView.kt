/*
 * Draws the avatar image, then erases its top-right corner outside a circle whose diameter is the
 * view's shorter side. The erase draws a CLEAR path inside a saved layer, so only the avatar's own
 * pixels turn transparent before the layer is merged back.
 */
package us.zoom.android.navigation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView

class ZmNavigationAvatarView(
    context: Context,
    attrs: AttributeSet,
) : ShapeableImageView(context, attrs) {

    private val clipPath = Path()
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        val width = width.toFloat()
        val height = height.toFloat()
        val squareSize = width.coerceAtMost(height)
        val circleRadius = squareSize / 2f

        val saveCount = canvas.saveLayer(0f, 0f, width, height, null)

        super.onDraw(canvas)

        clipPath.reset()

        // For a 100 × 100 view, r is 50. The path runs from (100, 0) down to (100, 50), arcs
        // around the centre (50, 50) to (50, 0), and closes, enclosing the corner area outside
        // that circle.
        clipPath.moveTo(width, 0f)
        clipPath.lineTo(width, circleRadius)

        clipPath.arcTo(
            width - circleRadius * 2,
            0f,
            width,
            circleRadius * 2,
            0f,
            -90f,
            false
        )

        clipPath.close()

        clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        canvas.drawPath(clipPath, clearPaint)
        clearPaint.xfermode = null

        canvas.restoreToCount(saveCount)
    }
}
