package us.zoom.component.businessline.meeting.business.dialog

import androidx.compose.runtime.Composable

/**
 * A dialog of the meeting screen. The alert page controller keeps the open dialogs as a stack
 * and shows the top one through [MainPage].
 */
interface MeetingDialog {
    @Composable
    fun MainPage()

    /** Asked by an UPDATE dialog event for the dialog already open; a dialog with nothing to refresh keeps this. */
    fun update() {}
}
