/*
 * An AppCompatImageView that always reports a square size: it measures normally, then makes its
 * height equal to its measured width.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that is as tall as it is wide.
 */
public class ZMSquareImageView extends AppCompatImageView {
    public ZMSquareImageView(@NonNull Context context) {
        super(context);
    }

    public ZMSquareImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMSquareImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent measurement must run first, because the measured width is only known after
        // it; it also keeps AppCompat's handling of the drawable.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Replaces the measured height with the width, ignoring the height spec; for example, a
        // measured 120×80 ends up 120×120.
        setMeasuredDimension(width, width);
    }
}
