/*
 * Asks the user to confirm recovering a meeting, with the title and description supplied by the
 * caller. Either button passes a flag to the native confirmRecoverMeeting call for the current
 * meeting and then removes this dialog through the alert page controller.
 */
package us.zoom.component.businessline.meeting.business.dialog

import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingAlertPageController
import us.zoom.prism.compose.widgets.dialog.DialogStyle
import us.zoom.prism.compose.widgets.dialog.showAlertDialog
import us.zoom.videomeetings.R

class UserConfirmRecoverMeeting(
    private val controller: ZmMeetingAlertPageController,
    private val title: String,
    private val description: String
) : MeetingDialog {

    companion object {
        private const val TAG = "ConfirmRecoverMeeting"
    }

    @Composable
    override fun MainPage() {
        showAlertDialog(
            prismStyle = DialogStyle.Default,
            confirmTitle = stringResource(id = R.string.zm_meeting_user_confirm_to_recover_915784),
            dismissTitle = stringResource(id = R.string.zm_btn_cancel_160917),
            confirmClick = { respond(false) },
            dismissClick = { respond(true) },
            title = title,
            stringMessage = description
        )
    }

    /**
     * Reports the answer before dismissing, so the native layer receives it even though the dialog
     * is removed right after.
     */
    private fun respond(cancel: Boolean) {
        val confInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()
        MeetingSdkHolder.getInstance().getConfInstController().getConfInstNative().confirmRecoverMeeting(confInfo, cancel)
        dismiss()
    }

    private fun dismiss() {
        controller.removeDialog(this)
    }
}
