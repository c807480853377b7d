package us.zoom.feature.annotate.core.viewdelegate;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.ViewGroup;

/**
 * What an annotation layer (AnnoTextureViewBase) draws and how it is placed: the layer's bitmap,
 * its layout, and its surface's life.
 */
public interface AnnoTextureDelegate {
    Bitmap getBitmap();

    void updateLayoutParams(ViewGroup.LayoutParams params);

    void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height);

    boolean onSurfaceTextureDestroyed(SurfaceTexture surface);

    void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height);
}
