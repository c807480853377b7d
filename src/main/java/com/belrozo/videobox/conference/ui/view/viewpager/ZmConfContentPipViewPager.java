/*
 * A ViewPager with no behaviour of its own; both constructors forward the context, plus inflated
 * XML attributes, to ViewPager.
 */
package com.belrozo.videobox.conference.ui.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewpager.widget.ViewPager;

public class ZmConfContentPipViewPager extends ViewPager {

    public ZmConfContentPipViewPager(@NonNull Context context) {
        super(context);
    }

    public ZmConfContentPipViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
