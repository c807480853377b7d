/*
 * Asks the user to agree to archiving before joining, with the title and description supplied by
 * the caller. Either button passes the choice to the native confirmStartArchive call for the
 * current meeting and then removes this dialog through the alert page controller.
 */
package us.zoom.component.businessline.meeting.business.dialog

import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingAlertPageController
import us.zoom.prism.compose.widgets.dialog.DialogStyle
import us.zoom.prism.compose.widgets.dialog.showAlertDialog
import us.zoom.videomeetings.R

class UserConfirmStartArchiveDialog(
    private val controller: ZmMeetingAlertPageController,
    private val title: String,
    private val description: String
) : MeetingDialog {

    companion object {
        private const val TAG = "ConfirmStartArchiveDialog"
    }

    @Composable
    override fun MainPage() {
        showAlertDialog(
            prismStyle = DialogStyle.Default,
            confirmTitle = stringResource(id = R.string.zm_lbl_join_a_meeting_21854),
            dismissTitle = stringResource(id = R.string.zm_btn_join_without_archiving_686208),
            confirmClick = { respond(true) },
            dismissClick = { respond(false) },
            title = title,
            stringMessage = description
        )
    }

    /**
     * The native call is made before the dialog is removed, so the choice is recorded whichever
     * button closes it.
     */
    private fun respond(isAgree: Boolean) {
        val confInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()
        MeetingSdkHolder.getInstance().getConfInstController().getConfInstNative().confirmStartArchive(confInfo, isAgree)
        dismiss()
    }

    private fun dismiss() {
        controller.removeDialog(this)
    }
}
