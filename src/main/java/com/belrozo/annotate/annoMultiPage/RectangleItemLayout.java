/*
 * A LinearLayout that changes nothing in how it lays out its children; its constructors let it be
 * built in code or inflated from a layout.
 */
package com.belrozo.annotate.annoMultiPage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class RectangleItemLayout extends LinearLayout {

    public RectangleItemLayout(@NonNull Context context) {
        super(context);
    }

    public RectangleItemLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
