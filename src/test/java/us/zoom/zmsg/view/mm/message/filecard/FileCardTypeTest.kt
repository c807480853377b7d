/*
 * Checks which drawable FileCardType.getIcon picks from a file's type, name and local path, and
 * optionally a message item carrying a message type. When no messageType is given, icon() passes
 * null as the message item.
 */
package us.zoom.zmsg.view.mm.message.filecard

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import us.zoom.videomeetings.R
import us.zoom.zmsg.model.MMZoomFile
import us.zoom.zmsg.view.mm.MMMessageItem

@RunWith(RobolectricTestRunner::class)
class FileCardTypeTest {

    private fun icon(fileType: Int, name: String?, path: String? = null, messageType: Int? = null) =
        FileCardType.getIcon(
            messageType?.let { MMMessageItem().apply { this.messageType = it } },
            MMZoomFile(fileType, name, path),
        )

    @Test
    fun aFileCardShowsTheIconOfItsKind() {
        // Message type 38 decides the icon even though the name ends in .png.
        assertEquals(R.drawable.zm_ic_file_card_code_snippet, icon(100, "a.png", messageType = 38))
        assertEquals(R.drawable.zm_ic_file_card_image, icon(1, "a.png"))
        assertEquals(R.drawable.zm_ic_file_card_pdf, icon(100, "Report.pdf"))
        // The local path's .mp3 wins over the name Memo.PDF, so the audio icon is expected.
        assertEquals(R.drawable.zm_ic_file_card_audio, icon(100, "Memo.PDF", "/sdcard/memo.mp3"))
        assertEquals(R.drawable.zm_ic_file_card_film, icon(100, "notes.txt", "/sdcard/notes.txt"))
        // File type 6 with message type 1 falls to the same film icon as an unknown .txt file.
        assertEquals(R.drawable.zm_ic_file_card_film, icon(6, "Main.kt", messageType = 1))
    }
}
