/*
 * LinearLayout subclass with only constructors, each passing the context, attributes and default
 * style attribute straight to LinearLayout, so orientation, weights and children behave exactly as
 * in LinearLayout, from XML or code.
 */
package us.zoom.uicommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * LinearLayout of a page whose views are tracked.
 */
public class ZmTrackLinearLayout extends LinearLayout {
    public ZmTrackLinearLayout(@NonNull Context context) {
        super(context);
    }

    public ZmTrackLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmTrackLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
