package us.zoom.zmsg.repository.statusNote.dto

/**
 * What a status note query asks about: the out-of-office status, its period and the current note.
 */
data class StatusNoteDtoParams(
    val isOutOfOffice: Boolean,
    val isUpdatePersonalNoteEnabled: Boolean,
    val startTime: Long,
    val endTime: Long,
    val content: String
)
