package org.kp.tpmg.ttg.dmc.utils

import android.content.Context
import java.io.File

/**
 * Where the member card keeps the member photos and logos of a session, and the logo addresses.
 */
object PhotoUtils {

    /**
     * The folder of the member photos, made when missing.
     */
    @JvmStatic
    fun createFolderForMemberPhotos(context: Context): File {
        val folder = File(context.filesDir, "/dmc_images/member_photos")
        if (!folder.exists()) {
            folder.mkdirs()
        }
        return folder
    }

    /**
     * Deletes what an earlier session stored under [folderName] in the app's files.
     */
    @JvmStatic
    fun deletePerSessionPhotos(context: Context, folderName: String) {
        File(context.filesDir, folderName).deleteRecursively()
    }

    /**
     * The address of a logo image for the screen density: root, density folder, image name. Empty
     * when the card gives no root or no image.
     */
    @JvmStatic
    fun createUrlForLogo(root: String?, image: String?, densityName: String): String {
        if (DMCUtilities.isEmpty(root) || DMCUtilities.isEmpty(image)) {
            return ""
        }
        return root!!.trimEnd('/') + "/" + densityName + "/" + image!!.trimStart('/')
    }

    /**
     * For each relationship id (comma-separated), the time the member's stored photo was saved,
     * or 0 without one; comma-separated in the same order.
     */
    @JvmStatic
    fun getPhotoTimeStamps(folder: File, memberMrn: String, relIds: String): String {
        return relIds.split(",").filter { it.isNotBlank() }.joinToString(",") { relId ->
            val photo = File(folder, memberMrn + "_" + relId.trim() + ".jpg")
            if (photo.exists()) photo.lastModified().toString() else "0"
        }
    }
}
