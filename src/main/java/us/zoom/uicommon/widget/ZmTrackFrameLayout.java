/*
 * FrameLayout subclass with only constructors, each passing the context, attributes and default
 * style attribute straight to FrameLayout, so it works in XML layouts or in code exactly as
 * FrameLayout does.
 */
package us.zoom.uicommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * FrameLayout of a page whose views are tracked.
 */
public class ZmTrackFrameLayout extends FrameLayout {
    public ZmTrackFrameLayout(@NonNull Context context) {
        super(context);
    }

    public ZmTrackFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmTrackFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
