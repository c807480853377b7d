/*
 * LinearLayout subclass that adds nothing past its two constructors, so its content and
 * orientation come from layout XML or its owner.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class LiveWebinarView extends LinearLayout {

    public LiveWebinarView(@NonNull Context context) {
        super(context);
    }

    public LiveWebinarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
