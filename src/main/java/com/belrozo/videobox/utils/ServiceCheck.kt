package com.belrozo.videobox.utils

import us.zoom.core.helper.Logger2

/** The conference's service checks, as the share calls them. */
object ServiceCheck {
    private const val TAG = "ServiceCheck"

    /**
     * Marks that a direct share client's screen capture was refused. Its reader, the direct share
     * flow to a room, is not in the build, so nothing keeps the mark.
     */
    fun markShareDenied(denied: Boolean) {
        Logger2.info(TAG, "[markShareDenied] denied:$denied")
    }
}
