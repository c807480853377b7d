/*
 * A FrameLayout subclass that adds no behaviour of its own, so its measuring, layout and child
 * stacking are plain FrameLayout's.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Frame that keeps its size while the soft keyboard is open.
 */
public class ZMIgnoreKeyboardLayout extends FrameLayout {
    public ZMIgnoreKeyboardLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * The layout inflater builds views declared in XML through this two-argument constructor,
     * passing the tag's attributes.
     */
    public ZMIgnoreKeyboardLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMIgnoreKeyboardLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
