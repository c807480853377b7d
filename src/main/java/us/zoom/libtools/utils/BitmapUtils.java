package us.zoom.libtools.utils;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public class BitmapUtils {

    private BitmapUtils() {
    }

    /** A bitmap can be drawn when it exists and has not been recycled. */
    public static boolean isValid(@Nullable Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled();
    }
}
