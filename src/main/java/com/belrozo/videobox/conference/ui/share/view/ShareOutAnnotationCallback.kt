package com.belrozo.videobox.conference.ui.share.view

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.fragment.app.FragmentActivity

/** What the share-out annotation asks of the screen that hosts it: its activity and the captured frame. */
interface ShareOutAnnotationCallback {
    fun getHostActivity(): FragmentActivity?

    /** The canvas of the captured frame, null while there is none. */
    fun getCanvas(): Canvas?

    /** The captured frame, null while there is none. */
    fun getCapturedBitmap(): Bitmap?

    /** Asks for the frame to be captured again. */
    fun recaptureFrame()
}
