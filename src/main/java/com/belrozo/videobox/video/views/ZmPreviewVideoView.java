/*
 * FrameLayout subclass with just two pass-through constructors; it stacks whatever children its
 * layout or owner adds, exactly as a FrameLayout does.
 */
package com.belrozo.videobox.video.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.FrameLayout;

public class ZmPreviewVideoView extends FrameLayout {

    public ZmPreviewVideoView(@NonNull Context context) {
        super(context);
    }

    public ZmPreviewVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
