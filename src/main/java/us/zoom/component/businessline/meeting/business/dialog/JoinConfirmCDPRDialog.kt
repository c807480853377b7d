/*
 * Shows a meeting privacy confirmation alert with agree and cancel buttons and no body content.
 * Agreeing confirms privacy for the current conference instance through the native layer, and
 * cancelling leaves the meeting. Both actions then ask the controller to remove this dialog
 * instance.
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

class JoinConfirmCDPRDialog(
    private val controller: ZmMeetingAlertPageController,
) : MeetingDialog {

    @Composable
    override fun MainPage() {
        // Only a title and two button labels are passed, so the alert has no content block.
        showAlertDialog(
            style = DialogStyle.Preset.Standard,
            confirmBtnStr = stringResource(id = R.string.zm_btn_agree_132493),
            cancelBtnStr = stringResource(id = R.string.zm_btn_cancel),
            onAgree = { agree() },
            onCancel = { cancel() },
            title = stringResource(id = R.string.zm_alert_china_meeting_privacy_title_132493),
        )
    }

    private fun dismissDialog() {
        controller.removeDialog(this)
    }

    private fun agree() {
        val confInstInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()
        // The current conference instance is looked up at click time and handed to the native
        // confirmation call.
        MeetingSdkHolder.getInstance().getConfInstController().getConfInstNative().confirmMeetingPrivacy(confInstInfo)
        dismissDialog()
    }

    private fun cancel() {
        // The meeting is left before the dialog is removed, and no native privacy call is made on
        // this path.
        MeetingUtils.leaveMeeting()
        dismissDialog()
    }

    companion object {
        private const val LOG_TAG = "JoinConfirmCDPRDialog"
    }
}
