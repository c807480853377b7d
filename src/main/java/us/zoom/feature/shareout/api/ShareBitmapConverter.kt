package us.zoom.feature.shareout.api

import android.graphics.Bitmap

/** Turns a picture of the preview's size into the bitmap that is shared; null when it can't. */
fun interface ShareBitmapConverter {
    fun convert(bitmap: Bitmap, previewW: Int, previewH: Int): Bitmap?
}
