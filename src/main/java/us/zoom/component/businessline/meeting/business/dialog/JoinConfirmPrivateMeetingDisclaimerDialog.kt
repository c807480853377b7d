/*
 * Shows a Compose alert dialog that asks the user to confirm joining a private meeting or webinar,
 * with a Join button and a Leave button. The title and description come from the param when they
 * are non-empty; otherwise webinar or meeting strings are used. Join tells the native conference
 * layer to allow guest join for the param's disclaimer type, and Leave leaves the meeting. Both
 * buttons then remove the dialog through the controller.
 */
package us.zoom.component.businessline.meeting.business.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import us.zoom.component.businessline.meeting.business.dialog.params.DisclaimerPrivacyParam
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingAlertPageController
import us.zoom.component.businessline.meeting.utils.MeetingStateHelper
import us.zoom.component.businessline.meeting.utils.MeetingUtils
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.prism.compose.widgets.dialog.DialogStyle
import us.zoom.prism.compose.widgets.dialog.showAlertDialog
import us.zoom.videomeetings.R

class JoinConfirmPrivateMeetingDisclaimerDialog(
    private val controller: ZmMeetingAlertPageController,
    private val param: DisclaimerPrivacyParam,
) : MeetingDialog {
    companion object {
        private const val TAG = "JoinConfirmPrivateMeetingDisclaimerDialog"
    }

    @Composable
    override fun MainPage() {
        // The webinar flag is read once, on first composition, and remember keeps it across
        // recompositions. The texts therefore do not switch if the webinar state changes while the
        // dialog is shown.
        val isWeb = remember { mutableStateOf(MeetingStateHelper.isWebinar()) }

        // Text supplied by the param always wins over the defaults. For example, an empty
        // titleText in a webinar gives the webinar fail title.
        val title = if (param.titleText.isNotEmpty()) {
            param.titleText
        } else if (isWeb.value) {
            stringResource(R.string.zm_internal_meeting_allow_join_in_join_webinar_fail_title_675518)
        } else {
            stringResource(R.string.zm_internal_meeting_allow_join_in_join_meeting_fail_title_675518)
        }

        val description = if (param.descriptionText.isNotEmpty()) {
            param.descriptionText
        } else if (isWeb.value) {
            stringResource(R.string.zm_internal_meeting_allow_join_in_join_webinar_fail_msg_675518)
        } else {
            stringResource(R.string.zm_internal_meeting_allow_join_in_join_meeting_fail_msg_675518)
        }

        showAlertDialog(
            buttonStyle = DialogStyle.Default,
            positiveText = stringResource(R.string.zm_btn_join),
            negativeText = if (isWeb.value) {
                stringResource(R.string.zm_btn_leave_webinar_150183)
            } else {
                stringResource(R.string.zm_btn_leave_conference)
            },
            positiveClick = ::joinMeeting,
            negativeClick = ::leaveMeeting,
            title = title,
            description = description
        )
    }

    /**
     * Removes this exact instance from the controller. Both button handlers call it as their last
     * step.
     */
    private fun dismiss() {
        controller.removeDialog(this)
    }

    private fun joinMeeting() {
        val service = MeetingSdkHolder.getInstance().getConfInstController()
        val confInst = service.getCurConfInst()
        val native = service.getConfInstNative()
        // Only the two guest-join types send an allow call to the native layer. Any other type
        // just closes the dialog without telling the native side anything.
        when (param.typeValue) {
            DisclaimerPrivacyParam.DisclaimerType.MEETING_CONNECTOR_GUEST_JOIN -> {
                native.allowMeetingConnectorGuestJoin(confInst, true)
            }

            DisclaimerPrivacyParam.DisclaimerType.INTERNAL_MMR_MODE_GUEST_JOIN -> {
                native.allowInternalMmrGuestJoin(confInst, true)
            }

            else -> {
                // do nothing
            }
        }
        dismiss()
    }

    /**
     * The meeting is left before the dialog is removed.
     */
    private fun leaveMeeting() {
        MeetingUtils.leaveMeeting()
        dismiss()
    }
}
