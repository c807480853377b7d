/*
 * A bare View that draws nothing of its own; its two constructors cover creation in code and
 * inflation from a layout.
 */
package com.belrozo.annotate.icon;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.View;

public class ShapeIconView extends View {

    public ShapeIconView(@NonNull Context context) {
        super(context);
    }

    public ShapeIconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
