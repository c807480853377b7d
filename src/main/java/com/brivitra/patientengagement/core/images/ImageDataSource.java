package com.brivitra.patientengagement.core.images;

import androidx.annotation.Nullable;

/**
 * An image that is loaded from a URL, e.g. an organization's logo or a feature's icon.
 */
public interface ImageDataSource extends ImageSource {

    @Nullable
    String getImageURL();

    /**
     * Whether the other source loads the same image, i.e. has the same URL.
     */
    default boolean matchesDataSource(@Nullable ImageDataSource other) {
        if (other == null) {
            return false;
        }
        String url = getImageURL();
        return url != null && url.equals(other.getImageURL());
    }
}
