/*
 * Asks a joining user whether the host may unmute them, naming the host in the message. Both
 * buttons send the choice to the native meeting layer for the current meeting and then remove this
 * dialog through the alert page controller, so the answer goes out before the dialog disappears.
 */
package us.zoom.component.businessline.meeting.business.dialog

import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingAlertPageController
import us.zoom.prism.compose.widgets.dialog.DialogStyle
import us.zoom.prism.compose.widgets.dialog.showAlertDialog
import us.zoom.videomeetings.R

class UnMuteAudioPrivacyWhenJoinMeetingDialog(
    private val controller: ZmMeetingAlertPageController,
    private val hostName: String,
) : MeetingDialog {

    companion object {
        private const val TAG = "UnMuteAudioPrivacyWhenJoinMeetingDialog"
    }

    @Composable
    override fun MainPage() {
        showAlertDialog(
            prismStyle = DialogStyle.Default,
            confirmTitle = stringResource(id = R.string.zm_allow_host_unmute_btn_169817),
            dismissTitle = stringResource(id = R.string.zm_not_allow_host_unmute_btn_169817),
            confirmClick = ::allowUnmute,
            dismissClick = ::denyUnmute,
            stringMessage = stringResource(id = R.string.zm_meeting_moderated_unmute_allow_host_cohost_unmute_you_msg_816866, hostName)
        )
    }

    /**
     * Looks up the current meeting from the SDK holder on each press instead of storing it, so the
     * call targets whichever meeting is current when the button is tapped.
     */
    private fun allowUnmute() {
        val confInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()
        MeetingSdkHolder.getInstance().getConfInstController().getConfInstNative().allowHostUnmute(confInfo)
        dismiss()
    }

    /**
     * Mirrors allowUnmute with the deny call, so the dialog closes the same way whichever answer
     * is given.
     */
    private fun denyUnmute() {
        val confInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()
        MeetingSdkHolder.getInstance().getConfInstController().getConfInstNative().denyHostUnmute(confInfo)
        dismiss()
    }

    private fun dismiss() {
        controller.removeDialog(this)
    }
}
