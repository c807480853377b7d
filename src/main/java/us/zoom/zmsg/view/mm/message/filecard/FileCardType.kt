/*
 * Chooses the drawable for a file card from a message and its file. getIcon tests in order: a
 * message type in 37..38 gives the code snippet icon, then image files give the image icon. For
 * fileType 100, a ".pdf" name gives the PDF icon and an audio local path gives the audio icon, and
 * every other case gets the FILE icon.
 */
package us.zoom.zmsg.view.mm.message.filecard

import androidx.annotation.DrawableRes
import us.zoom.libtools.utils.ZmMimeTypeUtils
import us.zoom.videomeetings.R
import us.zoom.zmsg.chat.filehandle.FileHandleUtils
import us.zoom.zmsg.model.MMZoomFile
import us.zoom.zmsg.view.mm.MMMessageItem

internal enum class FileCardType(@DrawableRes val imageResId: Int) {

    PDF(R.drawable.zm_ic_file_card_pdf),

    IMAGE(R.drawable.zm_ic_file_card_image),

    FILE(R.drawable.zm_ic_file_card_film),

    AUDIO(R.drawable.zm_ic_file_card_audio),

    CODE_SNIPPET(R.drawable.zm_ic_file_card_code_snippet);

    companion object {
        @JvmStatic
        fun getIcon(
            message: MMMessageItem? = null,
            zoomFile: MMZoomFile
        ): Int {
            val codeSnippetRange = 37..38
            // A null message or null messageType skips this test.
            if (message?.messageType?.let { it in codeSnippetRange } == true) return CODE_SNIPPET.imageResId
            if (FileHandleUtils.isImage(zoomFile)) return IMAGE.imageResId
            if (zoomFile.fileType == 100) {
                // The suffix match is case-sensitive, so ".PDF" falls through to the later checks.
                if (zoomFile.fileName?.endsWith(".pdf") == true) return PDF.imageResId
                if (ZmMimeTypeUtils.isAudioFile(zoomFile.localPath)) return AUDIO.imageResId
                if (zoomFile.fileType == 6) return CODE_SNIPPET.imageResId
                if (zoomFile.fileType == 100) return FILE.imageResId
            }
            return FILE.imageResId
        }
    }
}
