/*
 * A TabLayout that adds no behaviour of its own; its two constructors let it be built from code or
 * inflated from an XML layout.
 */
package com.belrozo.videobox.navigation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

public class ZMTabLayout extends TabLayout {

    public ZMTabLayout(@NonNull Context context) {
        super(context);
    }

    public ZMTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
