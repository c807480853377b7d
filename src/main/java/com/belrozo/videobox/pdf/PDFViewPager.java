/*
 * A ViewPager that adds no behaviour of its own; its two constructors let it be built from code or
 * inflated from XML.
 */
package com.belrozo.videobox.pdf;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewpager.widget.ViewPager;

public class PDFViewPager extends ViewPager {

    public PDFViewPager(@NonNull Context context) {
        super(context);
    }

    public PDFViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
