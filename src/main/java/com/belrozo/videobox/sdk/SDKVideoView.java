/*
 * A FrameLayout that adds no behaviour of its own; its two constructors let it be built from code
 * or inflated from XML.
 */
package com.belrozo.videobox.sdk;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.FrameLayout;

public class SDKVideoView extends FrameLayout {

    public SDKVideoView(@NonNull Context context) {
        super(context);
    }

    public SDKVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
