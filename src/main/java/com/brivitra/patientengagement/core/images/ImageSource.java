package com.brivitra.patientengagement.core.images;

import androidx.annotation.Nullable;

/**
 * Where an image comes from: a drawable, a URL or blob ticket, and so on. Image loads report back
 * with the source they were started for.
 */
public interface ImageSource {

    /** The address the image is loaded from; null for a source that is no address. */
    @Nullable
    default String getImageURL() {
        return null;
    }
}
