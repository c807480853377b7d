/*
 * Shows a recording-reminder dialog built from a RecordingReminderInfo: its title, its description
 * held in Compose state, and leave and agree-and-join buttons. Unlike the privacy dialog, each
 * handler makes its meeting calls first and removes the dialog through the controller last.
 * Agreeing passes the current conference instance to joinConf. Leaving reports
 * acceptRecordingReminder with fixed arguments and then calls MeetingUtils.reset.
 */
package us.zoom.component.businessline.meeting.business.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.belrozo.videobox.confapp.ConfAppProtos
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingAlertPageController
import us.zoom.component.businessline.meeting.utils.MeetingUtils
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.prism.compose.widgets.dialog.DialogStyle
import us.zoom.prism.compose.widgets.dialog.showAlertDialog
import us.zoom.videomeetings.R

class ZoomJoinDisclaimerDialog(
    private val controller: ZmMeetingAlertPageController, private val param: ConfAppProtos.RecordingReminderInfo
) : MeetingDialog {

    companion object {
        private const val TAG = "ZoomJoinDisclaimerDialog"
    }

    /**
     * Because this is backed by mutableStateOf, any write would recompose MainPage. In this class
     * it is set only once, from param.description at construction.
     */
    private var descriptionState: String by mutableStateOf(param.description)

    @Composable
    override fun MainPage() {
        showAlertDialog(
            title = param.title,
            text = descriptionState,
            leftBtnText = stringResource(id = R.string.zm_btn_leave_meeting),
            rightBtnText = stringResource(id = R.string.zm_btn_agree_and_join_307959),
            leftBtnCallback = { leaveMeeting() },
            rightBtnCallback = { joinMeeting() },
            style = DialogStyle.Kind.Standard
        )
    }

    private fun dismiss() {
        controller.removeDialog(this)
    }

    private fun joinMeeting() {
        val confInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()
        // Joining uses joinConf with no extra flag, unlike the privacy dialog's agreeAndJoinConf
        // call.
        MeetingSdkHolder.getInstance().getConfInstController().getConfInstNative().joinConf(confInfo)
        dismiss()
    }

    private fun leaveMeeting() {
        val confInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()
        // The arguments are fixed literals, so every leave sends the same reminder response for
        // the current conference.
        MeetingSdkHolder.getInstance().getConfInstController().getConfInstNative().acceptRecordingReminder(confInfo, "1", true, false)
        MeetingUtils.reset()
        // Dismissing last keeps the dialog registered with the controller while the native call
        // and the reset run.
        dismiss()
    }
}
