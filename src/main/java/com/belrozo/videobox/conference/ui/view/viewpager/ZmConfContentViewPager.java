/*
 * A ViewPager that changes nothing; its constructors hand the context and, from a layout, the
 * attribute set directly to ViewPager.
 */
package com.belrozo.videobox.conference.ui.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewpager.widget.ViewPager;

public class ZmConfContentViewPager extends ViewPager {

    public ZmConfContentViewPager(@NonNull Context context) {
        super(context);
    }

    public ZmConfContentViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
