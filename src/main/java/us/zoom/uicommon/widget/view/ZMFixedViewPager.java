/*
 * A ViewPager subclass with two forwarding constructors and no overrides, so paging, swiping and
 * the page count follow ViewPager and its adapter.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * View pager of a fixed set of pages.
 */
public class ZMFixedViewPager extends ViewPager {
    public ZMFixedViewPager(@NonNull Context context) {
        super(context);
    }

    public ZMFixedViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
