package com.brivitra.patientengagement.authentication.login.utilities

import android.graphics.drawable.BitmapDrawable
import com.brivitra.patientengagement.core.images.ImageLoadListener
import com.brivitra.patientengagement.core.images.ImageSource

/**
 * Listener used while preloading patient and user images; it ignores the results.
 */
class PreloadPatientAndUserImagesListener : ImageLoadListener {
    /**
     * Both callbacks are empty, so loaded images and failures are discarded and preloading never
     * reports errors.
     */
    override fun onImageLoaded(image: BitmapDrawable, source: ImageSource?) {
    }

    override fun onImageLoadFailed(source: ImageSource) {
    }
}
