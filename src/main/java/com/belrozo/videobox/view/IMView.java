/*
 * LinearLayout subclass that only forwards two constructors; its children and orientation are set
 * by its layout XML or owner.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class IMView extends LinearLayout {

    public IMView(@NonNull Context context) {
        super(context);
    }

    public IMView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
