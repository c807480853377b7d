/*
 * AppCompatImageView subclass that only forwards its three constructors and adds no loading or
 * drawing code, so whatever drawable or bitmap is set is drawn by the AppCompat image view itself.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that shows a GIF or a still picture.
 */
public class ZMGifView extends AppCompatImageView {
    public ZMGifView(@NonNull Context context) {
        super(context);
    }

    public ZMGifView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMGifView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
