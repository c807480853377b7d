package us.zoom.zmsg.viewmodel.bo

/**
 * The user's out-of-office period from their calendar, and whether they let it be added to their
 * personal note.
 */
data class OooStatus(
    val isUpdatePersonalNoteEnabled: Boolean,
    val isOutOfOffice: Boolean,
    val startTime: Long,
    val endTime: Long
)
