/*
 * RelativeLayout subclass with only constructors, each passing the context, attributes and default
 * style attribute straight to RelativeLayout, so layout rules and children behave exactly as in
 * RelativeLayout, from XML or code.
 */
package us.zoom.uicommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * RelativeLayout of a page whose views are tracked.
 */
public class ZmTrackRelativeLayout extends RelativeLayout {
    public ZmTrackRelativeLayout(@NonNull Context context) {
        super(context);
    }

    public ZmTrackRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmTrackRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
