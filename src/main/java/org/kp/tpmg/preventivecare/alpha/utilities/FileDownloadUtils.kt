package org.kp.tpmg.preventivecare.alpha.utilities

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipInputStream
import okhttp3.ResponseBody

/**
 * Stores the downloaded facility locations zip and unpacks it into the app's databases directory
 * as kp-locations.db. Each step reports whether it succeeded, so the caller can fall back to the
 * facility database already on the device.
 */
object FileDownloadUtils {

    private const val LOCATIONS_DB_NAME = "kp-locations.db"
    private const val LOCATIONS_ZIP_NAME = "kp-locations.zip"

    private fun zipFile(context: Context) = File(File(context.filesDir, "mydir"), LOCATIONS_ZIP_NAME)

    @JvmStatic
    fun writeResponseBodyToDisk(context: Context, body: ResponseBody): Boolean {
        return try {
            val output = zipFile(context)
            output.parentFile?.mkdirs()
            body.byteStream().use { input ->
                FileOutputStream(output).use { input.copyTo(it) }
            }
            true
        } catch (e: Exception) {
            AppLogger.info("facDB: writing the locations zip failed " + e.message)
            false
        }
    }

    @JvmStatic
    fun unzipPharmacyDBFile(context: Context): Boolean {
        val dbFile = context.getDatabasePath(LOCATIONS_DB_NAME)
        return try {
            dbFile.parentFile?.mkdirs()
            val dbDir = dbFile.parentFile!!.canonicalPath
            // Refuses to write outside the databases directory.
            if (!dbFile.canonicalPath.startsWith(dbDir)) {
                throw SecurityException("Canonical path does not belong to the intended target directory")
            }
            var written = false
            val tmpFile = File(dbFile.parentFile, "$LOCATIONS_DB_NAME.tmp")
            ZipInputStream(FileInputStream(zipFile(context))).use { zip ->
                while (zip.nextEntry != null) {
                    FileOutputStream(tmpFile).use { zip.copyTo(it) }
                    zip.closeEntry()
                    written = true
                }
            }
            if (written) written = tmpFile.renameTo(dbFile)
            if (written) {
                PreferenceStore.getInstance(context, "authcodePref").putString("KPLocationDBName", LOCATIONS_DB_NAME, false)
            }
            written
        } catch (e: Exception) {
            AppLogger.info("facDB: unzipping the locations database failed " + e.message)
            false
        }
    }
}
