package us.zoom.libtools.utils

import android.content.Context
import java.io.File

/** Files the app writes for itself. */
object FileUtils {

    /**
     * A path for a new file named [baseName].[type] in [dir] (the app's cache when null) that no
     * file holds yet: "name.pdf", else "name(1).pdf", "name(2).pdf", ...
     */
    @JvmStatic
    fun generateNonexistentFile(context: Context, dir: String?, baseName: String, type: String?): String {
        val folder = if (dir.isNullOrEmpty()) context.cacheDir else File(dir)
        val suffix = if (type.isNullOrEmpty()) "" else ".$type"
        var file = File(folder, baseName + suffix)
        var index = 1
        while (file.exists()) {
            file = File(folder, "$baseName($index)$suffix")
            index++
        }
        return file.path
    }

    /** See [OfflineFileUtils.getFileExtension]. */
    @JvmStatic
    fun getFileExtension(name: String?): String? = OfflineFileUtils.getFileExtension(name)

    /** Whether [path] names a readable file that holds something. */
    @JvmStatic
    fun isValidFile(path: String?): Boolean {
        if (path.isNullOrEmpty()) {
            return false
        }
        val file = File(path)
        return file.isFile && file.canRead() && file.length() > 0
    }
}
