/*
 * Paints a fixed-width vertical bar down one edge of the view. The bar runs on the right normally
 * and on the left when the wp_is_right_to_left resource flag is set. It is built from a top cap, a
 * middle fill and a bottom cap. Each cap is either a rounded rectangle inset by the general margin
 * or a square block running to the view's edge, as roundedCornerPosition selects. The color and
 * corner setters only store values, and onDraw reads them on its next pass.
 */
package com.brivitra.patientengagement.homepage.itemfeed.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.brivitra.patientengagement.homepage.R;

public class SideBarLineView extends View {
    public enum CornerPosition {
        Top,
        Bottom,
        Both,
        None
    }

    public Paint paint;
    public int margin;
    public int lineWidth;
    public int lineColor = Color.BLACK;
    public CornerPosition roundedCornerPosition = CornerPosition.None;

    public SideBarLineView(Context context) {
        super(context);
        initPaint();
    }

    public SideBarLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public SideBarLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Width and margin come from dimension resources in pixels. lineColor is still its default
     * here, so onDraw applies the current color again on each draw.
     */
    public final void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(lineColor);

        lineWidth = getResources().getDimensionPixelSize(R.dimen.wp_feed_side_bar_line_width);
        margin = getResources().getDimensionPixelSize(R.dimen.wp_general_margin);
    }

    public final boolean hasTopRoundedCorner() {
        return roundedCornerPosition == CornerPosition.Top || roundedCornerPosition == CornerPosition.Both;
    }

    public final boolean hasBottomRoundedCorner() {
        return roundedCornerPosition == CornerPosition.Bottom || roundedCornerPosition == CornerPosition.Both;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reset the line color prior to draw.
        paint.setColor(lineColor);

        int lineStart;
        int lineEnd;

        // With a width of 4, the right-to-left bar spans x 0 to 4; otherwise it spans getWidth()
        // minus 4 to getWidth().
        if (this.getContext().getResources().getBoolean(R.bool.wp_is_right_to_left)){
            lineStart = 0;
            lineEnd = lineWidth;
        } else{
            lineStart = getWidth() - lineWidth;
            lineEnd = getWidth();
        }

        // With margin 16, width 4 and height 100, lineTop is 20 and lineBottom is 76.
        int lineTop = margin + lineWidth ;
        int lineBottom = getHeight() - margin - lineWidth;

        if (hasTopRoundedCorner()) {
            // Rounded cap from y 16 to 20, with a corner radius of 2 (the integer half of the
            // width).
            canvas.drawRoundRect(lineStart, margin, lineEnd, lineTop,
                                 lineWidth / 2, lineWidth / 2, paint);
        }
        else {
            // A square cap starts at the view's top edge instead of at the margin.
            canvas.drawRect(lineStart, 0, lineEnd, lineTop, paint);
        }

        // Fill so there's no gap between the roundrects when they're present
        canvas.drawRect(lineStart, lineTop  - (lineWidth / 2), lineEnd, lineBottom + (lineWidth / 2), paint);

        if (hasBottomRoundedCorner()) {
            canvas.drawRoundRect(lineStart, lineBottom, lineEnd, getHeight() - margin,
                                 lineWidth / 2, lineWidth / 2, paint);
        }
        else {
            // A square cap reaches the view's bottom edge.
            canvas.drawRect(lineStart, lineBottom, lineEnd, getHeight(), paint);
        }
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setRoundedCornerPosition(CornerPosition roundedCornerPosition) {
        this.roundedCornerPosition = roundedCornerPosition;
    }
}
