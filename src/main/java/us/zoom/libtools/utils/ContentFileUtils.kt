package us.zoom.libtools.utils

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.IOException

/** Copies of what other apps' providers hand over. */
object ContentFileUtils {

    /** Copies the content at [uri] into the file at [path]: whether the whole copy was written. */
    @JvmStatic
    fun copyFileFromUri(context: Context, uri: Uri, path: String): Boolean =
        try {
            val input = context.contentResolver.openInputStream(uri) ?: return false
            input.use { source -> File(path).outputStream().use { source.copyTo(it) } }
            true
        } catch (e: IOException) {
            File(path).delete()
            false
        } catch (e: SecurityException) {
            false
        }
}
