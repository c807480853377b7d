/*
 * Shows a confirmation dialog whose title and rich-text body come from a DisclaimerPrivacyParam,
 * with a cancel button and a join button. Both buttons first remove the dialog through the
 * controller and then act on the meeting. Join fetches the current conference instance and passes
 * it to agreeAndJoinConf with true. Cancel calls MeetingUtils.reset instead.
 */
package us.zoom.component.businessline.meeting.business.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import us.zoom.component.businessline.meeting.business.dialog.params.DisclaimerPrivacyParam
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingAlertPageController
import us.zoom.component.businessline.meeting.utils.MeetingUtils
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.prism.compose.widgets.dialog.DialogStyle
import us.zoom.prism.compose.widgets.dialog.showAlertDialog
import us.zoom.uinova.compose.RichText
import us.zoom.videomeetings.R

/**
 * The controller holds the dialogs on screen, and this instance passes itself to it when it
 * closes.
 */
class UserConfirmTosPrivacyDisclaimerDialog(
    private val controller: ZmMeetingAlertPageController, private val param: DisclaimerPrivacyParam
) : MeetingDialog {

    companion object {
        private const val TAG = "ZoomJoinDisclaimerDialog"
    }

    @Composable
    override fun MainPage() {
        showAlertDialog(
            title = param.titleText,
            leftBtnText = stringResource(id = R.string.zm_btn_cancel),
            rightBtnText = stringResource(id = R.string.zm_lbl_join_a_meeting_21854),
            leftBtnCallback = { leaveMeeting() },
            rightBtnCallback = { joinMeeting() },
            customContent = {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The body is rendered with RichText rather than the dialog's plain text
                    // parameter, filling the column width and aligned to the top start.
                    RichText(
                        modifier = Modifier.fillMaxWidth(),
                        text = param.descriptionText
                    )
                }
            },
            style = DialogStyle.Kind.Standard
        )
    }

    private fun dismiss() {
        // Each button handler calls this first, so the dialog is gone before any meeting call
        // runs.
        controller.removeDialog(this)
    }

    private fun joinMeeting() {
        dismiss()
        // The instance is looked up at click time, not at construction, so it reflects whatever
        // conference is current when the user confirms.
        val confInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()
        MeetingSdkHolder.getInstance().getConfInstController().getConfInstNative().agreeAndJoinConf(confInfo, true)
    }

    private fun leaveMeeting() {
        dismiss()
        // Cancelling does no native call here; the reset alone handles the meeting state.
        MeetingUtils.reset()
    }
}
