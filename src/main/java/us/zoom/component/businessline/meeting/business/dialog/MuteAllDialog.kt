/*
 * Asks for confirmation before muting all participants, with fixed labels so MainPage needs no
 * branching. Confirming sends action code 4 with param.userId to the meeting SDK's
 * participant-list UI and then asks the controller to remove this dialog. Dismissing only removes
 * the dialog.
 */
package us.zoom.component.businessline.meeting.business.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import us.zoom.component.businessline.meeting.business.dialog.params.MuteAllParam
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingAlertPageController
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.core.helper.Logger2
import us.zoom.prism.compose.widgets.dialog.DialogStyle
import us.zoom.prism.compose.widgets.dialog.showAlertDialog
import us.zoom.videomeetings.R

class MuteAllDialog(
    private val controller: ZmMeetingAlertPageController,
    private val param: MuteAllParam
) : MeetingDialog {

    companion object {
        private const val TAG = "MuteAllDialog"
    }

    @Composable
    override fun MainPage() {
        showAlertDialog(
            style = DialogStyle.Default,
            onConfirm = ::onConfirm,
            onDismiss = ::onDismiss,
            confirmButtonLabel = stringResource(id = R.string.zm_btn_mute_all),
            cancelButtonLabel = stringResource(id = R.string.zm_btn_cancel),
            titleLabel = stringResource(id = R.string.zm_btn_mute_all),
            descriptionLabel = stringResource(R.string.zm_msg_mute_all_confirm_150992)
        )
    }

    private fun onConfirm() {
        Logger2.log(TAG, "onConfirm called")
        // 4 mutes all participants
        MeetingSdkHolder.getInstance().getUniversalUi().getPListUI().handleUserAction(
            param.userId,
            4
        )
        controller.removeDialog(this)
    }

    private fun onDismiss() {
        Logger2.log(TAG, "onDismiss called")
        // Cancelling sends nothing to the SDK and only removes the dialog from the controller.
        controller.removeDialog(this)
    }
}
