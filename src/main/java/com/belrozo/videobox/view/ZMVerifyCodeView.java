/*
 * LinearLayout subclass that only forwards its two constructors; it creates no fields or children,
 * so any inputs come from its layout XML.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class ZMVerifyCodeView extends LinearLayout {

    public ZMVerifyCodeView(@NonNull Context context) {
        super(context);
    }

    public ZMVerifyCodeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
