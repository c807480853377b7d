/*
 * Wraps the hybrid SaverExternal flow to export whiteboard bytes as a PDF or PNG file. save checks
 * the bytes for a PDF header, creates a saver through SaverFactory and keeps it as the single
 * current saver. Permission results are forwarded to that saver until reset clears it.
 * registerLauncher must be called on the fragment so that the document picker result, offered for
 * PDF only, is routed back to SaverFactory.
 */
package com.belrozo.videobox.webwb.util

import androidx.fragment.app.Fragment
import us.zoom.hybrid.ActivityResultLauncher
import us.zoom.hybrid.SaverExternal
import us.zoom.hybrid.SaverFactory

object ZMWbSaver {
    const val TAG = "ZMWbSaver"
    const val MIME_PDF = "application/pdf"
    const val MIME_PNG = "image/png"
    /**
     * Only one saver is held at a time, and each call to save replaces the previous one.
     */
    private var currentSaver: us.zoom.hybrid.SaverExternal? = null

    /**
     * Returns the object itself so that a further call can be chained after save.
     */
    fun save(
        fragment: Fragment,
        data: ByteArray,
        fileName: String?,
        subPath: String
    ): ZMWbSaver {
        // 根据文件头判断 mime
        val mime = if (data.isPdf()) {
            MIME_PDF
        } else {
            MIME_PNG
        }
        val saver = SaverFactory.createSaverWithInfo(fragment, data, fileName, mime, subPath)
        currentSaver = saver
        return this
    }

    fun cancelSave(fragment: Fragment) {
        currentSaver?.checkPermissionAndSave()
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ): Boolean {
        // Returns false when no saver is held, so the caller treats the permission result as
        // unhandled.
        return currentSaver?.onRequestPermissionResult(requestCode, permissions, grantResults) ?: false
    }

    fun reset() {
        currentSaver = null
    }

    fun registerLauncher(fragment: Fragment) {
        SaverFactory.support(
            fragment,
            ActivityResultLauncher.ContractsConfig(
                ActivityResultLauncher.DocumentConfig(
                    arrayListOf(us.zoom.hybrid.SaverExternal.MIME.PDF.format)
                ) {
                    SaverFactory.onUriSelected(fragment, it)

                }
            )
        )
    }
}

private fun ByteArray.isPdf(): Boolean {
    // Compares the first four bytes with "%PDF"; for example, a 3-byte array never matches, so
    // save labels it as PNG.
    return size >= 4 && sliceArray(0..3).contentEquals(byteArrayOf('%'.code.toByte(), 'P'.code.toByte(), 'D'.code.toByte(), 'F'.code.toByte()))
}
