package us.zoom.meeting.inperson.data

/**
 * What the in-person page's bottom bar shows: the full bar, the small one, the recording controls,
 * or the floating (picture-in-picture) bar.
 */
sealed class InPersonBottomBarState {

    /** The full bar: pause or resume (startItem), done (endItem) and, when the meeting may be deleted, delete (fullItem). */
    data class DefaultState(
        val isRecordingInProgress: Boolean,
        val fullItem: ZmToolbarBtnItem? = null,
        val startItem: ZmToolbarBtnItem,
        val endItem: ZmToolbarBtnItem
    ) : InPersonBottomBarState()

    data class MiniState(val leftItem: ZmToolbarBtnItem, val onExpand: () -> Unit) : InPersonBottomBarState()

    data class RecordingState(val actions: RecordingControlActions) : InPersonBottomBarState()

    /** duration in seconds; amplitudes are the last audio levels, oldest first. */
    data class PipBottomBarState(
        val isRecordingOn: Boolean,
        val title: String,
        val duration: Long,
        val isWaving: Boolean,
        val amplitudes: List<Int>,
        val accessibilityDescRes: Int,
        val actionButton: ZmToolbarBtnItem
    ) : InPersonBottomBarState()
}
