/*
 * Shows a consent prompt whose title, buttons and extra text depend on a confirmation type kept in
 * Compose state, with terms-of-service and privacy-policy links built from the param's URLs.
 * Agreeing on either join type reports acceptance to the native conference instance, while sign-in
 * agreement only closes the prompt. Declining a join does not close at first: it switches the
 * state to the cannot-join type, so the same dialog recomposes into a second prompt. Only a
 * refusal on that second prompt reports rejection. Every path except that switch ends by asking
 * the controller to remove this dialog.
 */
package us.zoom.component.businessline.meeting.business.dialog

import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import us.zoom.component.businessline.meeting.business.dialog.params.GDPRConfirmParam
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingAlertPageController
import us.zoom.component.businessline.meeting.layout.common.ui.ZmDialogMessageText
import us.zoom.prism.compose.widgets.dialog.DialogStyle
import us.zoom.prism.compose.widgets.dialog.showAlertDialog
import us.zoom.uinova.compose.RichText
import us.zoom.videomeetings.R

class GDPRConfirmDialog(
    private val controller: ZmMeetingAlertPageController,
    private val param: GDPRConfirmParam,
) : MeetingDialog {

    /**
     * Held as Compose state so that the reassignment in onDisagree recomposes MainPage with the
     * new title and buttons; it starts from the param's type.
     */
    private var confirmType by mutableStateOf(param.getTypeValue())

    @Composable
    override fun MainPage() {
        // These vals are assigned in every branch of the exhaustive when, so a new confirmation
        // type needs its own branch here or the code will not compile.
        val title: String
        val confirmBtnStr: String?
        val cancelBtnStr: String?

        when (confirmType) {
            GDPRConfirmParam.GDPRConfirmType.SIGN_IN -> {
                title = stringResource(id = R.string.zm_title_gdpr_sing_in_41396)
                confirmBtnStr = stringResource(id = R.string.zm_btn_continue)
                // Sign-in passes null as the cancel label, unlike both join types, which each
                // supply a second button label.
                cancelBtnStr = null
            }
            GDPRConfirmParam.GDPRConfirmType.JOIN_MEETING -> {
                title = stringResource(id = R.string.zm_msg_gdrp_new_user_join_meeting_41396)
                confirmBtnStr = stringResource(id = R.string.zm_btn_agree_41396)
                cancelBtnStr = stringResource(id = R.string.zm_btn_disagree_41396)
            }
            GDPRConfirmParam.GDPRConfirmType.CANNOT_JOIN_MEETING -> {
                title = stringResource(id = R.string.zm_msg_cannot_join_meeting_41396)
                confirmBtnStr = stringResource(id = R.string.zm_btn_agree_41396)
                cancelBtnStr = stringResource(id = R.string.zm_btn_leave_conference)
            }
        }

        // The button callbacks read confirmType when clicked, not when composed, so they always
        // act on the prompt currently shown.
        showAlertDialog(
            style = DialogStyle.Preset.Standard,
            confirmBtnStr = confirmBtnStr,
            cancelBtnStr = cancelBtnStr,
            onAgree = { onAgree() },
            onCancel = { onDisagree() },
            title = title,
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Only the sign-in prompt adds this message and a larger gap above the two
                    // links.
                    if (confirmType == GDPRConfirmParam.GDPRConfirmType.SIGN_IN) {
                        ZmDialogMessageText(stringResource(id = R.string.zm_msg_gdpr_sing_in_41396))
                        Spacer(modifier = Modifier.height(20.dp))
                    }

                    // The URL is substituted into the resource's format argument, and RichText
                    // renders the resulting markup.
                    RichText(
                        text = stringResource(
                            id = R.string.zm_msg_terms_of_services_41396,
                            param.tosUrl,
                        ),
                    )
                    Spacer(modifier = Modifier.height(10.dp))

                    RichText(
                        text = stringResource(
                            id = R.string.zm_msg_privacy_policy_41396,
                            param.privacyUrl,
                        ),
                    )
                }
            },
        )
    }

    private fun dismissDialog() {
        // Removal is keyed on this instance, so the controller must hold the same object that was
        // added.
        controller.removeDialog(this)
    }

    private fun onAgree() {
        // Both handles are fetched at click time, before the type check, even though sign-in never
        // uses them.
        val confInstInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()
        val confInstNative = MeetingSdkHolder.getInstance().getConfInstController().getConfInstNative()

        when (confirmType) {
            GDPRConfirmParam.GDPRConfirmType.JOIN_MEETING,
            GDPRConfirmParam.GDPRConfirmType.CANNOT_JOIN_MEETING -> {
                // True reports that the user accepted joining; the first and second join prompts
                // both send it.
                confInstNative.handleJoinConfirm(confInstInfo, true)
            }
            else -> { }
        }
        dismissDialog()
    }

    private fun onDisagree() {
        val confInstInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()
        val confInstNative = MeetingSdkHolder.getInstance().getConfInstController().getConfInstNative()

        when (confirmType) {
            GDPRConfirmParam.GDPRConfirmType.JOIN_MEETING -> {
                // Declining to join first shows the "cannot join" confirmation instead of closing.
                confirmType = GDPRConfirmParam.GDPRConfirmType.CANNOT_JOIN_MEETING
                // Returning here skips dismissDialog, which keeps the dialog on screen for the
                // second prompt.
                return
            }
            GDPRConfirmParam.GDPRConfirmType.CANNOT_JOIN_MEETING -> {
                // False is sent only after the user refuses a second time.
                confInstNative.handleJoinConfirm(confInstInfo, false)
            }
            else -> { }
        }
        dismissDialog()
    }

    companion object {
        private const val LOG_TAG = "GDPRConfirmDialog"
    }

}
