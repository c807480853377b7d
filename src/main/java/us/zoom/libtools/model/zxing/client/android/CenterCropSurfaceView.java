/*
 * A SurfaceView that adds no behaviour of its own: each of its three constructors passes the
 * context, attributes and default style straight to SurfaceView's, so layouts can inflate it like
 * the platform view.
 */
package us.zoom.libtools.model.zxing.client.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Surface that shows the camera picture cropped to its centre.
 */
public class CenterCropSurfaceView extends SurfaceView {
    public CenterCropSurfaceView(@NonNull Context context) {
        super(context);
    }

    public CenterCropSurfaceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterCropSurfaceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
