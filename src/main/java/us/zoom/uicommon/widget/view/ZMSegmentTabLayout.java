/*
 * A LinearLayout subclass with nothing added, so its tabs, orientation and spacing come entirely
 * from its XML or the code that fills it.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Row of segment tabs.
 */
public class ZMSegmentTabLayout extends LinearLayout {
    public ZMSegmentTabLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * The two-argument form is the one XML inflation uses.
     */
    public ZMSegmentTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMSegmentTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
