/*
 * A FrameLayout subclass with no logic of its own, so whatever is put in it stacks as in a
 * FrameLayout, later children drawn over earlier ones.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Frame that holds the fragment of a navigation page.
 */
public class ZMNavigationFragmentLayout extends FrameLayout {
    public ZMNavigationFragmentLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * XML inflation calls this constructor with the tag's attributes.
     */
    public ZMNavigationFragmentLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMNavigationFragmentLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
