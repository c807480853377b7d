/*
 * Shows an alert explaining why video could not start, with the message chosen from the error code
 * in the dialog parameters. MainPage renders a one-button alert whose text comes from
 * dialogMessage, and OK calls dismiss, which asks the alert page controller to remove this dialog.
 */
package us.zoom.component.businessline.meeting.business.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import us.zoom.component.businessline.meeting.business.dialog.params.DialogParams
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingAlertPageController
import us.zoom.prism.compose.widgets.dialog.DialogStyle
import us.zoom.prism.compose.widgets.dialog.showAlertDialog
import us.zoom.videomeetings.R

class StartVideoFailedDialog(
    private val controller: ZmMeetingAlertPageController,
    private val params: DialogParams,
) : MeetingDialog {

    companion object {
        private const val TAG = "StartVideoFailedDialog"
    }

    @Composable
    override fun MainPage() {
        showAlertDialog(
            prismStyle = DialogStyle.Default,
            confirmTitle = stringResource(id = R.string.zm_btn_ok),
            confirmClick = ::dismiss,
            title = stringResource(id = R.string.zm_alert_force_vb_device_not_support_title_257657),
            stringMessage = dialogMessage()
        )
    }

    @Composable
    private fun dialogMessage(): String {
        val code = params.errorCode()
        // The error code is a bit mask: 0x4 means low bandwidth, 0x10 means the host stopped the video.
        return when {
            (code and 0x4) > 0 -> {
                stringResource(id = R.string.zm_alert_bandwidth_cannot_start_video_msg_82445)
            }

            (code and 0x10) > 0 -> {
                stringResource(id = R.string.zm_msg_video_cannot_start_video_for_host_has_stopped_it)
            }

            else -> {
                // A code with neither bit set, such as 0x1, ends up here and is passed as the
                // format argument, so the raw number appears in the text.
                stringResource(id = R.string.zm_lbl_unknow_error, code)
            }
        }
    }

    private fun dismiss() {
        controller.removeDialog(this)
    }
}
