package com.belrozo.cmmlib

import java.io.File
import us.zoom.libtools.ZmBaseApplication

/** The app's working folders. */
object AppUtil {
    /** The folder that holds the copies of files picked for sharing (in the app's cache); made when missing. */
    @JvmStatic
    fun getShareTmpPath(): String = getCacheSubDir("share_tmp")

    /** The folder [name] in the app's cache; made when missing. */
    @JvmStatic
    fun getCacheSubDir(name: String): String {
        val cacheDir = ZmBaseApplication.getInstance()?.cacheDir ?: File(System.getProperty("java.io.tmpdir"))
        val dir = File(cacheDir, name)
        dir.mkdirs()
        return dir.path
    }

    /**
     * A path for a new, not yet existing file in [dir] named [prefix], the time and a counter, with
     * the extension [ext] ("pic-1734412345678-0.jpg"); the folder is made when missing.
     */
    @JvmStatic
    fun createTempFile(prefix: String, dir: String, ext: String): String {
        val folder = File(dir)
        folder.mkdirs()
        val time = System.currentTimeMillis()
        var index = 0
        var file = File(folder, "$prefix-$time-$index.$ext")
        while (file.exists()) {
            index++
            file = File(folder, "$prefix-$time-$index.$ext")
        }
        return file.path
    }

    /** Deletes the file at [path] when it is one of the copies in the share folder ([getShareTmpPath]). */
    @JvmStatic
    fun delShareTmp(path: String?) {
        if (path.isNullOrEmpty()) {
            return
        }
        val file = File(path)
        if (file.parentFile?.canonicalPath == File(getShareTmpPath()).canonicalPath) {
            file.delete()
        }
    }
}
