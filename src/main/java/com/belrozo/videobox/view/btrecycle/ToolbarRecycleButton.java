/*
 * LinearLayout subclass with only two pass-through constructors; its children come from layout XML
 * and it handles touches like any LinearLayout.
 */
package com.belrozo.videobox.view.btrecycle;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class ToolbarRecycleButton extends LinearLayout {

    public ToolbarRecycleButton(@NonNull Context context) {
        super(context);
    }

    public ToolbarRecycleButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
