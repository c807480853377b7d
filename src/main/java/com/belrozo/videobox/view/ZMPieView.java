/*
 * Plain View subclass with two pass-through constructors; it overrides no measuring or drawing, so
 * it shows only its background.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.View;

public class ZMPieView extends View {

    public ZMPieView(@NonNull Context context) {
        super(context);
    }

    public ZMPieView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
