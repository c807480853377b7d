/*
 * Shrinks a text view's measured width to its widest laid-out line plus compound padding, so that
 * multi-line text does not keep the full width offered by its parent. After the normal measure
 * pass, measureMaxLineWidth scans each line of the resulting Layout for the largest width. The
 * measured height is kept as it was.
 */
package com.brivitra.patientengagement.homepage.itemfeed.views;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import com.brivitra.patientengagement.core.ui.MyChartTextView;

/**
 * This is a MyChartTextView that wraps the smallest possible width needed to display
 * all of the text within it
 */

public class WrapWidthTextView extends MyChartTextView {
    public WrapWidthTextView(Context context) {
        super(context);
    }

    public WrapWidthTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapWidthTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns 0 for a layout with no lines.
     */
    public final float measureMaxLineWidth(Layout layout) {
        float max_width = 0.0f;
        final int lines = layout.getLineCount();

        for (int i = 0; i < lines; ++i) {
            final float line_width = layout.getLineWidth(i);

            if (line_width > max_width) {
                max_width = line_width;
            }
        }

        return max_width;

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout diagonalTextLayout = getLayout();
        // Without a layout yet, the standard measurement is kept. Lines of 120.3 and 80 px with 8
        // px of padding on each side give a width of ceil(120.3) + 16 = 137.
        if (diagonalTextLayout != null) {
            int verticalAdjustment = getMeasuredHeight();
            int horizontalAdjustment = (int) Math.ceil(measureMaxLineWidth(diagonalTextLayout))
                    + getCompoundPaddingLeft() + getCompoundPaddingRight();
            setMeasuredDimension(horizontalAdjustment, verticalAdjustment);
        }
    }
}
