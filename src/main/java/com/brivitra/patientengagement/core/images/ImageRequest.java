package com.brivitra.patientengagement.core.images;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.PatientContext;

/**
 * A request for one image: whose or what image (an image source, or a person whose photo it is),
 * who is told of the result and whose record it belongs to, as ImageCache.loadImage takes them.
 * ImageCache.invalidateCache drops what the cache keeps for it.
 */
public final class ImageRequest {

    @Nullable
    private final Object subject;
    @Nullable
    private final ImageLoadListener listener;
    @Nullable
    private final PatientContext imageContext;

    public ImageRequest(@Nullable Object subject) {
        this(subject, null, null);
    }

    public ImageRequest(@Nullable Object subject, @Nullable ImageLoadListener listener, @Nullable PatientContext imageContext) {
        this.subject = subject;
        this.listener = listener;
        this.imageContext = imageContext;
    }

    /** The address the image is kept by: an image source's; none for a person, whose photo it keeps itself. */
    @Nullable
    String getImageURL() {
        return subject instanceof ImageSource ? ((ImageSource) subject).getImageURL() : null;
    }
}
