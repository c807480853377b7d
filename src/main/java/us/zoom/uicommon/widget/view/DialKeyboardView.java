/*
 * A LinearLayout subclass that only forwards its constructors, so keys placed inside it are
 * arranged by LinearLayout's orientation, weights and gravity.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Dial pad of the phone screens.
 */
public class DialKeyboardView extends LinearLayout {
    public DialKeyboardView(@NonNull Context context) {
        super(context);
    }

    public DialKeyboardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyleAttr lets a theme attribute supply default style values.
     */
    public DialKeyboardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
