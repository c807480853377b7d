/*
 * Shows an alert when joining a meeting fails. It turns the failure code from the join parameters
 * into a localized message and adds a line with the meeting ID below it. The dialog stays up until
 * the user taps OK. Confirming logs the tap, asks the controller to remove this dialog, and then
 * calls MeetingUtils.onJoinMeetingFailed.
 */
package us.zoom.component.businessline.meeting.business.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import us.zoom.component.businessline.meeting.business.dialog.params.JoinMeetingParams2
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingAlertPageController
import us.zoom.component.businessline.meeting.utils.MeetingUtils
import us.zoom.core.helper.Logger2
import us.zoom.prism.compose.widgets.dialog.DialogStyle
import us.zoom.prism.compose.widgets.dialog.showAlertDialog
import us.zoom.videomeetings.R

/**
 * The controller owns the list of dialogs on screen, and the params supply errorCode, netErrorCode
 * and meetingId as the dialog needs them.
 */
class JoinMeetingFailedDialog(
    private val controller: ZmMeetingAlertPageController,
    private val param: JoinMeetingParams2
) : MeetingDialog {

    // Maps the join failure code to its user-facing message
    @Composable
    private fun confErrorMessage(): String {
        // The code is read once and checked against Long literals in turn, so the first matching
        // branch picks the string resource.
        val errorCode = param.errorCode()
        return if (errorCode == 9L) {
            // Code 9 and the final fallback give the same generic text with the error code filled
            // in. For example, an unlisted code such as 42 shows the same message as 9, with 42 in
            // it.
            stringResource(R.string.zm_msg_conffail_unknownerror_confirm, param.errorCode())
        } else if (errorCode == 1L) {
            // Code 1 is the only branch that formats in netErrorCode instead of errorCode.
            stringResource(R.string.zm_msg_conffail_neterror_confirm, param.netErrorCode())
        } else if (errorCode == 3L) {
            // The remaining listed codes map to fixed strings that take no format arguments.
            stringResource(R.string.zm_msg_conffail_retry_confirm)
        } else if (errorCode == 11L) {
            stringResource(R.string.zm_msg_conffail_no_mmr_confirm)
        } else if (errorCode == 6L) {
            stringResource(R.string.zm_msg_conffail_callover_confirm)
        } else if (errorCode == 8L) {
            stringResource(R.string.zm_msg_conffail_callnotthere_confirm_167974)
        } else if (errorCode == 10L) {
            stringResource(R.string.zm_msg_conffail_needupdate_confirm)
        } else if (errorCode == 12L) {
            stringResource(R.string.zm_msg_conffail_locked_confirm)
        } else if (errorCode == 13L) {
            stringResource(R.string.zm_msg_conffail_single_meeting_restricted_confirm)
        } else if (errorCode == 14L) {
            stringResource(R.string.zm_msg_conffail_single_meeting_restricted_jbh_confirm)
        } else if (errorCode == 19L) {
            stringResource(R.string.zm_msg_conffail_webinar_register_full)
        } else if (errorCode == 20L) {
            stringResource(R.string.zm_msg_conffail_webinar_register_with_host_email)
        } else if (errorCode == 21L) {
            stringResource(R.string.zm_msg_conffail_webinar_register_with_panelist_email)
        } else if (errorCode == 22L) {
            stringResource(R.string.zm_msg_conffail_webinar_register_denied_241555)
        } else if (errorCode == 23L) {
            stringResource(R.string.zm_msg_conffail_webinar_register_enforce_login)
        } else if (errorCode == 27L) {
            stringResource(R.string.zm_msg_conffail_meeting_name_unvalid)
        } else if (errorCode == 28L) {
            stringResource(R.string.zm_msg_conffail_join_webinar_withsameemail)
        } else if (errorCode == 61L) {
            stringResource(R.string.zm_msg_conffail_cannot_rejoin_by_removed_44379)
        } else if (errorCode == 67L) {
            stringResource(R.string.zm_unable_to_join_meeting_msg_multiple_devices_155685)
        } else if (errorCode == 66L) {
            stringResource(R.string.zm_unable_to_join_meeting_msg_93170)
        } else {
            stringResource(R.string.zm_msg_conffail_unknownerror_confirm, param.errorCode())
        }
    }

    @Composable
    override fun MainPage() {
        // Both strings are read through stringResource, so the message follows the current locale
        // each time this composes.
        val errMessage = confErrorMessage()
        val meetingId = stringResource(R.string.zm_msg_confirm_join_message_90859, param.meetingId())
        // The failure text and the meeting ID line are separated by one blank line, and OK is the
        // only button.
        showAlertDialog(
            type = DialogStyle.Kind.Default,
            title = stringResource(R.string.zm_cmc_deeplink_title_552125),
            message = "$errMessage\n\n$meetingId",
            positiveButtonText = stringResource(R.string.zm_btn_ok),
            onPositiveButtonTap = ::onConfirm
        )
    }

    // call controller and ask it to dismiss this dialog
    private fun dismiss() {
        // Removal uses this exact instance, so the controller must be holding the same object it
        // displays.
        controller.removeDialog(this)
    }

    private fun onConfirm() {
        Logger2.log(TAG, "onConfirm called")
        // Removing the dialog happens before the failure callback, so the dialog is gone even if
        // onJoinMeetingFailed throws.
        dismiss()
        MeetingUtils.onJoinMeetingFailed()
    }

    companion object {
        /**
         * The tag used for the Logger2 entry in onConfirm.
         */
        private const val TAG = "JoinMeetingFailedDialog"
    }
}
