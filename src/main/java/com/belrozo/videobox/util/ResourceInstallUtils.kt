package com.belrozo.videobox.util

import android.content.Context
import java.io.File
import java.io.IOException

/** Copies the app's raw resources to files in its data folder, where the engine reads them. */
object ResourceInstallUtils {

    /**
     * Copies raw resource [resId] to [fileName] in the app's files folder, unless it is recorded as
     * [installed] and the file is there. True when the file is there afterwards.
     */
    @JvmStatic
    fun installRawResource(context: Context, resId: Int, fileName: String, installed: Boolean): Boolean {
        val file = File(context.filesDir, fileName)
        if (installed && file.exists()) return true
        return try {
            context.resources.openRawResource(resId).use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
            true
        } catch (e: IOException) {
            false
        }
    }
}
