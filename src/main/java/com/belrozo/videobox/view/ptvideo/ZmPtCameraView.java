package com.belrozo.videobox.view.ptvideo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.FrameLayout;

public class ZmPtCameraView extends FrameLayout {

    public ZmPtCameraView(@NonNull Context context) {
        super(context);
    }

    public ZmPtCameraView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
