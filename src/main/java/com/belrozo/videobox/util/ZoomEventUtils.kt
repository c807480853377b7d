package com.belrozo.videobox.util

import android.os.Bundle

/** What the events page is opened with from the navigation bar. */
object ZoomEventUtils {

    /** No file tells the events page's arguments, so it gets none. */
    @JvmStatic
    fun getZoomEventFragmentArg(): Bundle? = null
}
