/*
 * FrameLayout subclass with just the plain and attribute constructors; it shows whatever children
 * its layout or owner adds, stacked as FrameLayout does.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.FrameLayout;

public class ZmCallInPreview extends FrameLayout {

    public ZmCallInPreview(@NonNull Context context) {
        super(context);
    }

    public ZmCallInPreview(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
