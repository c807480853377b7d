/*
 * Shows an alert asking whether to join the current meeting as a guest, with a rich-text tip whose
 * link starts a login instead. Each action reads the current conference instance from the
 * MeetingSdkHolder singleton and passes it to a native call on the conference controller. Join as
 * guest and cancel both remove the dialog from the owning ZmMeetingAlertPageController, and cancel
 * first reports the abandoned join through MeetingUtils. Following the link opens the login flow
 * but leaves the dialog in place.
 */
package us.zoom.component.businessline.meeting.business.dialog

import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingAlertPageController
import us.zoom.component.businessline.meeting.utils.MeetingUtils
import us.zoom.prism.compose.widgets.dialog.DialogStyle
import us.zoom.prism.compose.widgets.dialog.showAlertDialog
import us.zoom.uinova.compose.RichText
import us.zoom.videomeetings.R

/**
 * The controller owns the shown dialogs, and the only way this dialog leaves the screen is its
 * removeDialog call with this instance.
 */
class JoinConfirmGuestParticipantLoginDialog(
    private val controller: ZmMeetingAlertPageController
) : MeetingDialog {

    companion object {
        private const val TAG = "JoinConfirmGuestParticipantLoginDialog"
    }

    @Composable
    override fun MainPage() {
        showAlertDialog(
            style = DialogStyle.variation.primary,
            confirmButtonText = stringResource(id = R.string.zm_btn_join_as_guest_87408),
            cancelButtonText = stringResource(R.string.zm_btn_cancel),
            onClickMainActionButton = ::handleJoinAsGuest,
            onClickSecondaryActionButton = ::handleCancel,
            title = stringResource(id = R.string.zm_alert_join_the_meeting_title_87408),
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The tip string takes the URL as a format argument. The click handler does
                    // not look at which link was tapped and runs the login-link path for any link.
                    RichText(
                        text = stringResource(
                            id = R.string.zm_alert_join_tip_819649,
                            "https://www.vendor.example/"
                        ),
                        onClickUrl = {
                            handleLoginLink()
                        }
                    )
                }
            }
        )
    }

    private fun handleCancel() {
        cancelDialog()
    }

    private fun cancelDialog() {
        // The join is reported as cancelled before the dialog is removed, so one cancel tap does
        // both.
        MeetingUtils.instance.onJoinCanceled()
        dismissDialog()
    }

    private fun dismissDialog() {
        controller.removeDialog(this)
    }

    private fun handleJoinAsGuest() {
        joinAsGuest()
    }

    private fun joinAsGuest() {
        val sessionInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()
        // The instance is fetched right before the call, so the guest join targets whichever
        // conference is current at tap time.
        MeetingSdkHolder.getInstance().getConfInstController().getConfInstNative().joinAsGuest(sessionInfo)
        dismissDialog()
    }

    private fun handleLoginLink() {
        leaveGuestSession()
    }

    private fun leaveGuestSession() {
        val sessionInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()
        // There is no dismissDialog call here, so the alert stays on screen while the login link
        // is opened.
        MeetingSdkHolder.getInstance().getConfInstController().getConfInstNative().openLoginLink(sessionInfo)
    }
}
