/*
 * A LinearLayout subclass with no code of its own; it creates no children itself, so whatever it
 * shows is added by its XML or callers.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Row of dots that shows the current page.
 */
public class ZMViewPagerIndicator extends LinearLayout {
    public ZMViewPagerIndicator(@NonNull Context context) {
        super(context);
    }

    /**
     * XML inflation calls this constructor with the tag's attributes.
     */
    public ZMViewPagerIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMViewPagerIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
