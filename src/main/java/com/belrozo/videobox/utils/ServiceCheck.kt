package com.belrozo.videobox.utils

import android.content.Context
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

    /**
     * Whether the meeting's toolbar shows on [context]'s screen. The meeting screen that holds the
     * toolbar is not in the build, so no toolbar shows: false.
     */
    fun isToolbarVisible(context: Context?): Boolean = false

    /** The height of the meeting's toolbar on [context]'s screen, in pixels: 0, as none shows. */
    fun getToolbarHeight(context: Context?): Int = 0
}
