/*
 * A LinearLayout subclass that adds nothing, so the buttons in it are ordered and spaced by the
 * orientation and weights it is given.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Row of toolbar buttons.
 */
public class ZMToolbarLayout extends LinearLayout {
    public ZMToolbarLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * XML inflation reaches the view through this constructor.
     */
    public ZMToolbarLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMToolbarLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
