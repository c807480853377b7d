package us.zoom.feature.annotate.core.viewdelegate;

import android.graphics.Bitmap;
import android.graphics.Point;

/** The content layer's (AnnoContentView) drawn annotations: whether and where they show. */
public interface AnnoContentDelegate {
    boolean isContentVisible();

    boolean isContentOpaque();

    void onShown();

    Bitmap getContentBitmap();

    Point getContentPosition();

    boolean canDrawAt(Point point);

    void onLayoutChanged();
}
