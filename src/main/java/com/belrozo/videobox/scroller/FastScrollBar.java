/*
 * A LinearLayout that adds no behaviour of its own; its two constructors let it be built from code
 * or inflated from XML.
 */
package com.belrozo.videobox.scroller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class FastScrollBar extends LinearLayout {

    public FastScrollBar(@NonNull Context context) {
        super(context);
    }

    public FastScrollBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
