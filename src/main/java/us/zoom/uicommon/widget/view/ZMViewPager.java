/*
 * A ViewPager subclass adding no behaviour; ViewPager itself offers only these two constructors,
 * so no default-style variant exists here.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * View pager of the meeting screens.
 */
public class ZMViewPager extends ViewPager {
    public ZMViewPager(@NonNull Context context) {
        super(context);
    }

    /**
     * XML inflation uses this constructor.
     */
    public ZMViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
