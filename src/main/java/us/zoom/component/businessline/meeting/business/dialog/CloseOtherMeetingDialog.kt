/*
 * Shows an alert asking whether to end another meeting, and answers the current conference
 * instance through the native confirm call on either choice. Both handlers first remove the dialog
 * from the alert page controller. They then fetch the current conf instance and pass it to confirm
 * with a choice code. Finally they hand off to MeetingUtils, ending the other meeting on the
 * positive button and leaving the meeting on dismiss.
 */
package us.zoom.component.businessline.meeting.business.dialog

import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingAlertPageController
import us.zoom.component.businessline.meeting.utils.MeetingUtils
import us.zoom.prism.compose.widgets.dialog.DialogStyle
import us.zoom.prism.compose.widgets.dialog.showAlertDialog
import us.zoom.videomeetings.R

internal class CloseOtherMeetingDialog(
    private val controller: ZmMeetingAlertPageController
) : MeetingDialog {

    companion object {
        private const val TAG = "CloseOtherMeetingDialog"
    }

    @Composable
    override fun MainPage() {
        val positiveText = stringResource(id = R.string.zm_btn_end_other_meeting)
        val negativeText = stringResource(id = R.string.zm_btn_cancel)
        val content = stringResource(id = R.string.zm_msg_conffail_single_meeting_restricted_confirm)
        val title = stringResource(R.string.zm_alert_meeting_alert)

        showAlertDialog(
            style = DialogStyle.Default,
            positiveText = positiveText,
            negativeText = negativeText,
            onPositiveClick = { endOtherMeeting() },
            onDismiss = { cancelDialog() },
            title = title,
            content = content
        )

    }

    private fun endOtherMeeting() {
        controller.removeDialog(this)
        val info = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()
        // The conf instance is looked up at click time, not when the dialog was created.
        MeetingSdkHolder.getInstance().getConfInstController().getConfInstNative().confirm(info, "1", true, false)
        MeetingUtils.onEndOtherMeeting()
    }

    private fun cancelDialog() {
        controller.removeDialog(this)
        val info = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()
        // Differs from endOtherMeeting only in the choice code passed and in the follow-up, which
        // leaves this meeting instead.
        MeetingSdkHolder.getInstance().getConfInstController().getConfInstNative().confirm(info, "20", true, false)
        MeetingUtils.leaveMeeting()
    }

}
