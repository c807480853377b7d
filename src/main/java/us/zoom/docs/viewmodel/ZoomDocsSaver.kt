/*
 * Keeps one pending byte-array save in a process-wide singleton and runs it through SaverFactory.
 * A caller must call prepareSave before execute or onRequestPermissionsResult, since until then,
 * and after reset, both do nothing. A later prepareSave replaces the held saver, so only one save
 * is pending at a time.
 */
package us.zoom.docs.viewmodel

import androidx.fragment.app.Fragment
import us.zoom.hybrid.ActivityResultLauncher
import us.zoom.hybrid.SaverExternal
import us.zoom.hybrid.SaverFactory

object ZoomDocsSaver {
    private var currentSaver: SaverExternal? = null

    /**
     * Registers a document picker limited to the PDF MIME type, and the picked uri is handed back
     * to SaverFactory for this same fragment.
     */
    fun registerPdfLauncher(fragment: Fragment) {
        SaverFactory.support(
            fragment,
            ActivityResultLauncher.ContractsConfig(
                document = ActivityResultLauncher.DocumentConfig(
                    arrayListOf(SaverExternal.MIME.PDF.format)
                ) { uri ->
                    SaverFactory.onUriSelected(fragment, uri)
                }
            )
        )
    }

    fun prepareSave(fragment: Fragment, data: ByteArray, mimeType: String): ZoomDocsSaver {
        currentSaver = SaverFactory.createSaverWithInfo(
            fragment,
            data,
            null,
            mimeType
        )
        return this
    }

    fun execute(callback: (Boolean) -> Unit) {
        // If no saver has been prepared, the callback is never invoked.
        currentSaver?.checkPermissionAndSave { _, _, isSuccess -> callback(isSuccess) }
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ): Boolean {
        return currentSaver?.onRequestPermissionResult(requestCode, permissions, grantResults) ?: false
    }

    fun reset() {
        currentSaver = null
    }
}
