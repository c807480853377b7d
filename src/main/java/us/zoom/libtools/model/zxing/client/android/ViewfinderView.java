/*
 * A plain View subclass: its three constructors pass context, attributes and default style to
 * View's, and it overrides no drawing, so it draws nothing beyond what View itself does.
 */
package us.zoom.libtools.model.zxing.client.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Frame drawn over the camera picture while a QR code is scanned.
 */
public class ViewfinderView extends View {
    public ViewfinderView(@NonNull Context context) {
        super(context);
    }

    public ViewfinderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewfinderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
