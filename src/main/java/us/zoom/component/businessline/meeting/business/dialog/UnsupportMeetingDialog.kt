/*
 * Tells the user the meeting is not supported and offers a single OK button whose press both
 * closes the alert and leaves the meeting.
 */
package us.zoom.component.businessline.meeting.business.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingAlertPageController
import us.zoom.component.businessline.meeting.utils.MeetingUtils
import us.zoom.prism.compose.widgets.dialog.DialogStyle
import us.zoom.prism.compose.widgets.dialog.showAlertDialog
import us.zoom.videomeetings.R

class UnsupportMeetingDialog(private val controller: ZmMeetingAlertPageController) : MeetingDialog {

    companion object {
        private const val TAG = "UnsupportMeetingDialog"
    }

    @Composable
    override fun MainPage() {
        showAlertDialog(
            prismStyle = DialogStyle.Default,
            confirmTitle = stringResource(id = R.string.zm_btn_ok),
            confirmClick = ::dismiss,
            title = stringResource(id = R.string.zm_alert_unsupport_meeting_title_819649),
            stringMessage = stringResource(id = R.string.zm_alert_unsupport_meeting_content_819649),
        )
    }

    /**
     * The dialog is removed first and then the meeting is left, so the only button ends the
     * meeting for the user as well as closing the alert.
     */
    private fun dismiss() {
        controller.removeDialog(this)
        MeetingUtils.leaveMeeting()
    }
}
