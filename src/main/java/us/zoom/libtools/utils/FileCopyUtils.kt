package us.zoom.libtools.utils

import android.content.Context

/** Copying a picked file into the app's cache. */
object FileCopyUtils {
    /**
     * Whether the copy of a just-picked file waits a moment first (ShareOutJobHelper waits one
     * second). The app's callers name no device that needs it, so no copy waits.
     */
    @JvmStatic
    fun shouldDelayCopy(context: Context): Boolean = false
}
