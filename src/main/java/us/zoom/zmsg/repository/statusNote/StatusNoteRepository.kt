package us.zoom.zmsg.repository.statusNote

import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.repository.statusNote.dto.StatusNoteDto
import us.zoom.zmsg.repository.statusNote.dto.StatusNoteDtoParams

/**
 * The status notes of one chat engine instance's signed-in user.
 */
class StatusNoteRepository(val inst: MessengerInstance) {

    /**
     * The out-of-office label as it follows a note (its leading spaces part of it); a note is cut
     * where it starts, and the label appended is its text.
     */
    var prefix: String? = null

    /**
     * The out-of-office label for the status in [params]: cleared (and no label) when the user is
     * not out of office or the period has ended. None while no [prefix] is set.
     */
    fun query(params: StatusNoteDtoParams): StatusNoteDto.Builder {
        val label = prefix?.trim()
        val ended = params.endTime > 0 && params.endTime <= System.currentTimeMillis()
        val isCleared = !params.isOutOfOffice || ended
        return StatusNoteDto.Builder(
            if (label == null) null else StatusNoteDto(if (isCleared) null else label, isCleared)
        )
    }

    /**
     * The note [content] without an out-of-office label added earlier: cut where the label starts
     * (what comes before it is kept as is), empty when the note is only the label.
     */
    fun normalize(content: String?): CharSequence? {
        val prefix = prefix
        if (content == null || prefix.isNullOrBlank()) {
            return content
        }
        val index = content.indexOf(prefix)
        if (index >= 0) {
            return content.substring(0, index)
        }
        return if (content.startsWith(prefix.trim())) "" else content
    }

    /** Sets the user's personal note to [text] (none clears it). */
    fun saveSignature(text: String?) {
        inst.getZoomMessenger()?.setUserSignature(text ?: "")
    }
}
