/*
 * Shows a confirmation alert for either handing the host role to a participant or making them a
 * co-host, with param.isChangeHost choosing the action. MainPage builds the title, the message and
 * the confirm label from that flag, and the message embeds param.userName. Confirming sends the
 * chosen action code for param.userId through the meeting SDK's participant-list UI. Confirming
 * and dismissing both end by asking the controller to remove this dialog.
 */
package us.zoom.component.businessline.meeting.business.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import us.zoom.component.businessline.meeting.business.dialog.params.MakeHostCohostParam
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingAlertPageController
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.core.helper.Logger2
import us.zoom.prism.compose.widgets.dialog.DialogStyle
import us.zoom.prism.compose.widgets.dialog.showAlertDialog
import us.zoom.videomeetings.R

/**
 * The dialog keeps no state of its own: the param fixes the labels and the target user, and the
 * controller owns the dialog's removal.
 */
class MakeHostCohostDialog(
    private val controller: ZmMeetingAlertPageController,
    private val param: MakeHostCohostParam
) : MeetingDialog {

    companion object {
        private const val TAG = "MakeHostCohostDialog"
    }

    @Composable
    override fun MainPage() {
        showAlertDialog(
            style = DialogStyle.Default,
            onConfirm = ::onConfirm,
            onDismiss = ::onDismiss,
            confirmButtonLabel = if (param.isChangeHost) {
                stringResource(id = R.string.zm_btn_change_host_819649)
            } else {
                stringResource(id = R.string.zm_btn_make_cohost_819649)
            },
            cancelButtonLabel = stringResource(id = R.string.zm_btn_cancel),
            titleLabel = if (param.isChangeHost) {
                stringResource(id = R.string.zm_dlg_title_change_host_819649)
            } else {
                stringResource(id = R.string.zm_dlg_title_make_cohost_819649)
            },
            descriptionLabel = if (param.isChangeHost) {
                stringResource(id = R.string.zm_dlg_msg_change_host_819649, param.userName)
            } else {
                stringResource(id = R.string.zm_dlg_msg_make_cohost_819649, param.userName)
            }
        )
    }

    private fun onConfirm() {
        Logger2.log(TAG, "onConfirm called")
        // 22 hands the host role over, 23 makes the user a co-host
        MeetingSdkHolder.getInstance().getUniversalUi().getPListUI().handleUserAction(
            param.userId,
            if (param.isChangeHost) {
                22
            } else {
                23
            }
        )
        // Removal follows the SDK call, so the request is sent before the dialog leaves the
        // controller.
        controller.removeDialog(this)
    }

    private fun onDismiss() {
        Logger2.log(TAG, "onDismiss called")
        // Dismissing sends no action to the SDK and only does the cleanup that confirming also
        // ends with.
        controller.removeDialog(this)
    }
}
