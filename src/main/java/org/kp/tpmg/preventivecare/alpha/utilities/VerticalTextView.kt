/*
 * Draws a TextView's text turned a quarter turn counterclockwise, so it reads bottom to top, and
 * cuts it with a trailing "..." when it would not fit. onMeasure lets the superclass measure
 * normally, caches that result and reports it with width and height exchanged. onDraw then uses
 * the cached pair to move the canvas origin before rotating.
 */
package org.kp.tpmg.preventivecare.alpha.utilities

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * A custom TextView that draws its text rotated by 270 degrees,
 * with the measured width and height swapped.
 */
class VerticalTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0)
    : AppCompatTextView(context, attributeSet, defStyle) {

    private var cachedHeight: Int = 0
    private var cachedWidth: Int = 0
    private val textBounds: Rect = Rect()
    private val viewText: String
        get() {
            return super.getText().toString()
        }

    override fun onDraw(canvas: Canvas) {

        canvas.save()
        // The origin moves to the view's bottom-right corner; after the 270-degree rotation, text
        // drawn along x runs upward from there.
        canvas.translate(cachedHeight.toFloat(), cachedWidth.toFloat())
        canvas.rotate(270f)

        val textPaint = paint
        textPaint.color = currentTextColor
        var text = viewText
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        // After the swap, measuredHeight is the vertical span the rotated text runs along.
        val size = measuredHeight - compoundPaddingLeft - compoundPaddingRight
        val hintCount = textPaint.breakText(text, 0, text.length, true, size.toFloat(), null)
        if (hintCount < text.length) {
            // If breakText fits 10 characters, 7 are kept plus "..."; coerceAtLeast stops a
            // negative end index when fewer than 3 fit.
            text = text.substring(0, (hintCount - 3).coerceAtLeast(0)) + "..."
        }

        canvas.drawText(text, compoundPaddingLeft.toFloat(), ((textBounds.height() - cachedHeight) / 2).toFloat(), textPaint)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        cachedWidth = measuredWidth
        cachedHeight = measuredHeight
        setMeasuredDimension(cachedHeight, cachedWidth)
    }

}
