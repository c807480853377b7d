/*
 * A LinearLayout subclass that adds no behaviour; orientation is whatever XML or code sets, and
 * LinearLayout's default is horizontal.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Group of setting rows.
 */
public class ZMSettingsCategory extends LinearLayout {
    public ZMSettingsCategory(@NonNull Context context) {
        super(context);
    }

    public ZMSettingsCategory(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyleAttr lets a theme attribute give defaults for attributes missing from attrs.
     */
    public ZMSettingsCategory(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
