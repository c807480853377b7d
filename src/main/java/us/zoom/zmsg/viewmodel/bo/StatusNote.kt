package us.zoom.zmsg.viewmodel.bo

/**
 * The user's personal note ([content], as saved) with their out-of-office status; [text] is the
 * note to save and [isCleared] whether the out-of-office label is gone from it.
 */
data class StatusNote(
    val id: String,
    val content: String,
    val ooo: OooStatus
) {
    var text: CharSequence? = null
    var isCleared: Boolean = false
}
