/*
 * SurfaceView subclass that only passes its constructors through; it is sized by its layout like a
 * plain SurfaceView and inflates from XML.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.SurfaceView;

public class AutoFitSurfaceView extends SurfaceView {

    public AutoFitSurfaceView(@NonNull Context context) {
        super(context);
    }

    public AutoFitSurfaceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
