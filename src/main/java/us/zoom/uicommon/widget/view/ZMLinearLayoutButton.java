/*
 * A LinearLayout subclass with no code of its own, so clicks, focus and the arrangement of its
 * children come from View and LinearLayout as configured.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Row that acts as one button.
 */
public class ZMLinearLayoutButton extends LinearLayout {
    public ZMLinearLayoutButton(@NonNull Context context) {
        super(context);
    }

    public ZMLinearLayoutButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyleAttr names a theme attribute that supplies default values for attributes not set in
     * attrs.
     */
    public ZMLinearLayoutButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
