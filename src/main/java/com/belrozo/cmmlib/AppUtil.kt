package com.belrozo.cmmlib

import java.io.File
import us.zoom.libtools.ZmBaseApplication

/** The app's working folders. */
object AppUtil {
    /** The folder that holds the copies of files picked for sharing (in the app's cache); made when missing. */
    @JvmStatic
    fun getShareTmpPath(): String {
        val cacheDir = ZmBaseApplication.getInstance()?.cacheDir ?: File(System.getProperty("java.io.tmpdir"))
        val dir = File(cacheDir, "share_tmp")
        dir.mkdirs()
        return dir.path
    }
}
