package com.brivitra.patientengagement.core.images;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * The cache of images loaded for the session.
 */
public final class ImageCache {

    private ImageCache() {
    }

    /**
     * Told the result of an image lookup by key.
     */
    public interface IListener {
        void onSuccess(@NonNull Bitmap bitmap);

        void onFailure();
    }
}
