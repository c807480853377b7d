/*
 * A FrameLayout that adds no behaviour of its own; its two constructors let it be built from code
 * or inflated from an XML layout.
 */
package com.belrozo.videobox.newcalling;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.FrameLayout;

public class ZmCallOutPreview extends FrameLayout {

    public ZmCallOutPreview(@NonNull Context context) {
        super(context);
    }

    public ZmCallOutPreview(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
