package org.kp.tpmg.ttg.dmc.utils

import java.io.File

/**
 * File helpers of the member card.
 */
object FileUtils {

    /**
     * Deletes the folder with everything in it.
     */
    @JvmStatic
    fun deleteCompleteFolderRecursively(folder: File) {
        folder.deleteRecursively()
    }
}
