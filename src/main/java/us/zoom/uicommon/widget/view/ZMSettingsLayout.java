/*
 * A LinearLayout subclass with no code of its own, so stacking direction and spacing of its
 * children depend on the orientation it is given.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Column of setting groups.
 */
public class ZMSettingsLayout extends LinearLayout {
    public ZMSettingsLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * Inflation from XML goes through this constructor.
     */
    public ZMSettingsLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMSettingsLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
