package us.zoom.captions.data

/**
 * What the captions page shows: whether captions are on and the settings panel is open or asked
 * for, how many captions the meeting held when captions started ([messageCount]) and up to which
 * index they are loaded ([endIndex]), and whether the user hid them.
 */
data class CaptionState(
    val isCaptionsEnabled: Boolean = false,
    val isSettingsShown: Boolean = false,
    val messageCount: Int = 0,
    val endIndex: Int = 0,
    val isCaptionsHidden: Boolean = false,
    val isSettingsRequested: Boolean = false,
) {
    /** Captions show while they are on and the user has not hidden them. */
    val isCaptionsShown: Boolean
        get() = isCaptionsEnabled && !isCaptionsHidden
}
