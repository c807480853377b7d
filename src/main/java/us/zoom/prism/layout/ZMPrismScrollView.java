/*
 * A ScrollView subclass that adds no behaviour. Its three constructors pass straight to
 * ScrollView, and the two-argument one is the one layout inflation calls.
 */
package us.zoom.prism.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Scroll view of the Prism screens.
 */
public class ZMPrismScrollView extends ScrollView {
    public ZMPrismScrollView(@NonNull Context context) {
        super(context);
    }

    public ZMPrismScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMPrismScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
