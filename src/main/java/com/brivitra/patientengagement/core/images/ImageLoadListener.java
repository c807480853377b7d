package com.brivitra.patientengagement.core.images;

import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Told when an image load started for a source ends.
 */
public interface ImageLoadListener {
    void onImageLoaded(@NonNull BitmapDrawable image, @Nullable ImageSource source);

    void onImageLoadFailed(@NonNull ImageSource source);
}
