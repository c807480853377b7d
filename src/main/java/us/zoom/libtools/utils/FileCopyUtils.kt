package us.zoom.libtools.utils

import android.content.Context
import java.io.File
import java.io.IOException

/** Copying a picked file into the app's cache. */
object FileCopyUtils {
    /**
     * Whether the copy of a just-picked file waits a moment first (ShareOutJobHelper waits one
     * second). The app's callers name no device that needs it, so no copy waits.
     */
    @JvmStatic
    fun shouldDelayCopy(context: Context): Boolean = false

    /** Copies the file at [from] to [to]: whether the whole copy was written. */
    @JvmStatic
    fun copyFile(from: String, to: String): Boolean =
        try {
            File(from).inputStream().use { source -> File(to).outputStream().use { source.copyTo(it) } }
            true
        } catch (e: IOException) {
            File(to).delete()
            false
        }
}
