package us.zoom.feature.annotate.core.viewdelegate;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.ViewGroup;

/** The input layer's (AnnoInputView) stroke being drawn, and the touches that draw it. */
public interface AnnoInputDelegate {
    void onInputLayoutRequested();

    void onShown(boolean available, ViewGroup.LayoutParams params);

    void onHidden();

    boolean shouldDrawTexture();

    Bitmap getInputBitmap();

    Point getInputPosition();

    boolean canDrawAt(Point point);

    boolean onTouchEvent(MotionEvent event);
}
