/*
 * A LinearLayout that adds no behaviour of its own; its two constructors let it be built from code
 * or inflated from an XML layout.
 */
package com.belrozo.videobox.navigation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class IMNavigationLayout extends LinearLayout {

    public IMNavigationLayout(@NonNull Context context) {
        super(context);
    }

    public IMNavigationLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
