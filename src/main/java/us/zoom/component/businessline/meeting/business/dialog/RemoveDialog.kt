/*
 * Confirms removing a participant from the meeting, with both the title and the message formatted
 * with param.userName. On confirm it sends action code 1 for param.userId through the meeting
 * SDK's participant-list UI and then asks the controller to remove this dialog. On dismiss it only
 * removes the dialog, so nothing reaches the SDK.
 */
package us.zoom.component.businessline.meeting.business.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import us.zoom.component.businessline.meeting.business.dialog.params.RemoveParam
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingAlertPageController
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.core.helper.Logger2
import us.zoom.prism.compose.widgets.dialog.DialogStyle
import us.zoom.prism.compose.widgets.dialog.showAlertDialog
import us.zoom.videomeetings.R

class RemoveDialog(
    private val controller: ZmMeetingAlertPageController,
    private val param: RemoveParam
) : MeetingDialog {

    companion object {
        private const val TAG = "RemoveDialog"
    }

    @Composable
    override fun MainPage() {
        showAlertDialog(
            style = DialogStyle.Default,
            onConfirm = ::onConfirm,
            onDismiss = ::onDismiss,
            confirmButtonLabel =  stringResource(id = R.string.zm_btn_remove),
            cancelButtonLabel = stringResource(id = R.string.zm_btn_cancel),
            titleLabel = stringResource(id = R.string.zm_alert_expel_user_confirm_title_200528, param.userName),
            descriptionLabel = stringResource(R.string.zm_alert_expel_user_confirm_63825, param.userName)
        )
    }

    private fun onConfirm() {
        Logger2.log(TAG, "onConfirm called")
        // 1 removes the user from the meeting
        MeetingSdkHolder.getInstance().getUniversalUi().getPListUI().handleUserAction(
            param.userId,
            1
        )
        // Because removal comes after the call, the dialog stays with the controller until the
        // request has been handed to the SDK.
        controller.removeDialog(this)
    }

    private fun onDismiss() {
        Logger2.log(TAG, "onDismiss called")
        controller.removeDialog(this)
    }
}
