package org.kp.tpmg.preventivecare.alpha.view.bubbleview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The bubble that BubbleLayout paints behind its children: a rounded box with an arrow on one
 * edge, filled with the bubble colour and outlined with the stroke when its width is above 0.
 */
public class BubbleDrawable extends Drawable {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path fillPath;
    private final Path strokePath;
    private final float strokeWidth;

    public BubbleDrawable(RectF rect, float arrowWidth, float cornersRadius, float arrowHeight,
                          float arrowPosition, float strokeWidth, int strokeColor, int bubbleColor,
                          ArrowDirection arrowDirection) {
        this.strokeWidth = strokeWidth;
        fillPaint.setColor(bubbleColor);
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(Math.max(strokeWidth, 0));
        if (strokeWidth > 0) {
            RectF outline = new RectF(rect.left + strokeWidth / 2, rect.top + strokeWidth / 2,
                    rect.right - strokeWidth / 2, rect.bottom - strokeWidth / 2);
            strokePath = bubblePath(outline, arrowWidth, cornersRadius, arrowHeight, arrowPosition, arrowDirection);
            // The fill sits inside the stroke.
            RectF inner = new RectF(rect.left + strokeWidth, rect.top + strokeWidth,
                    rect.right - strokeWidth, rect.bottom - strokeWidth);
            fillPath = bubblePath(inner, arrowWidth, cornersRadius, arrowHeight, arrowPosition, arrowDirection);
        } else {
            strokePath = null;
            fillPath = bubblePath(rect, arrowWidth, cornersRadius, arrowHeight, arrowPosition, arrowDirection);
        }
    }

    private static Path bubblePath(RectF rect, float arrowWidth, float radius, float arrowHeight,
                                   float arrowPosition, ArrowDirection direction) {
        RectF box = new RectF(rect);
        switch (direction) {
            case LEFT:
            case LEFT_CENTER:
                box.left += arrowWidth;
                break;
            case RIGHT:
            case RIGHT_CENTER:
                box.right -= arrowWidth;
                break;
            case TOP:
            case TOP_CENTER:
            case TOP_RIGHT:
                box.top += arrowHeight;
                break;
            default:
                box.bottom -= arrowHeight;
                break;
        }
        Path path = new Path();
        path.addRoundRect(box, radius, radius, Path.Direction.CW);
        Path arrow = new Path();
        switch (direction) {
            case LEFT:
            case LEFT_CENTER:
                arrow.moveTo(box.left, rect.top + arrowPosition);
                arrow.lineTo(rect.left, rect.top + arrowPosition + arrowHeight / 2);
                arrow.lineTo(box.left, rect.top + arrowPosition + arrowHeight);
                break;
            case RIGHT:
            case RIGHT_CENTER:
                arrow.moveTo(box.right, rect.top + arrowPosition);
                arrow.lineTo(rect.right, rect.top + arrowPosition + arrowHeight / 2);
                arrow.lineTo(box.right, rect.top + arrowPosition + arrowHeight);
                break;
            case TOP:
            case TOP_CENTER:
            case TOP_RIGHT:
                arrow.moveTo(rect.left + arrowPosition, box.top);
                arrow.lineTo(rect.left + arrowPosition + arrowWidth / 2, rect.top);
                arrow.lineTo(rect.left + arrowPosition + arrowWidth, box.top);
                break;
            default:
                arrow.moveTo(rect.left + arrowPosition, box.bottom);
                arrow.lineTo(rect.left + arrowPosition + arrowWidth / 2, rect.bottom);
                arrow.lineTo(rect.left + arrowPosition + arrowWidth, box.bottom);
                break;
        }
        arrow.close();
        path.op(arrow, Path.Op.UNION);
        return path;
    }

    @Override
    public void draw(Canvas canvas) {
        if (strokePath != null) {
            canvas.drawPath(strokePath, strokePaint);
        }
        canvas.drawPath(fillPath, fillPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        strokePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        strokePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
