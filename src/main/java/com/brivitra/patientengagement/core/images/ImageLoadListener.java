package com.brivitra.patientengagement.core.images;

import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

/**
 * Told when an image load started for a source ends.
 */
public interface ImageLoadListener {
    void onImageLoaded(@NonNull BitmapDrawable image, @NonNull ImageSource source);

    void onImageLoadFailed(@NonNull ImageSource source);
}
