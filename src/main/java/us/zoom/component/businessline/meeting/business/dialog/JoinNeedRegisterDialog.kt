/*
 * Shows a registration prompt when a join needs registration, and picks one of two alert layouts
 * by asking the native conference context whether registration or approval is required. Each
 * layout offers Register and Cancel. Register sends the current conference's webinar registration
 * URL as a broadcast browser-jump message and then leaves the meeting. Cancel only leaves. All
 * meeting state is read through MeetingSdkHolder for the current conference instance. It is read
 * once per composition and held in remembered state, so a later change in the native state does
 * not switch the layout while the dialog stays shown.
 */
package us.zoom.component.businessline.meeting.business.dialog

import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import us.zoom.component.blbase.blcore.BusinessLineManager
import us.zoom.component.blbase.blcore.IZmBusinessLine
import us.zoom.component.blbase.blcore.messenger.IZmBusinessLineIPCMode
import us.zoom.component.blbase.blcore.messenger.IZmBusinessLineThreadMode
import us.zoom.component.blbase.blcore.messenger.messages.platform.ActionNormalJmfParam
import us.zoom.component.blbase.blcore.messenger.messages.platform.IZmPTAwareMessage
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingAlertPageController
import us.zoom.component.businessline.meeting.utils.MeetingStateHelper
import us.zoom.component.businessline.meeting.utils.MeetingUtils
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.MessageSerializer
import us.zoom.prism.compose.widgets.dialog.showAlertDialog
import us.zoom.prism.compose.widgets.dialog.DialogStyle
import us.zoom.uinova.compose.RichText
import us.zoom.videomeetings.R

class JoinNeedRegisterDialog(
    private val controller: ZmMeetingAlertPageController,
    private val needApproval: Boolean
) : MeetingDialog {

    companion object {
        private const val TAG = "JoinWebinarAsParticipantDialog"
    }

    @Composable
    override fun MainPage() {
        // Because of remember, the value is read on first composition only, and recompositions
        // keep it; it selects webinar or meeting wording in both layouts.
        val isWebinar = remember { mutableStateOf(MeetingStateHelper.isWebinarMeeting()) }
        // True when either native check passes; false leads to the longer layout with a rich-text
        // description instead of a short title.
        val needRegister = remember { mutableStateOf(isRegistrationRequired()) }
        if (needRegister.value) {
            showAlertDialog(
                style = DialogStyle.Alert,
                positiveButtonText = stringResource(id = R.string.zm_btn_register),
                onPositiveButtonClick = {
                    openRegisterPage()
                },
                negativeButtonText = stringResource(id = R.string.zm_btn_cancel),
                onNegativeButtonClick = {
                    MeetingUtils.leaveMeeting()
                },
                title = if (isWebinar.value) {
                    // Short layout: the title alone carries the message, with no body content.
                    stringResource(id = R.string.zm_msg_webinar_need_register)
                } else {
                    stringResource(id = R.string.zm_msg_meeting_need_register)
                },
            )
        } else {
            // The same fixed string argument is formatted into either description resource; only
            // the resource id depends on the webinar flag.
            val info = if (isWebinar.value) {
                stringResource(
                    id = R.string.zm_msg_registration_required_desc_webinar_819649,
                    "https://www.galsalin.com/"
                )
            } else {
                stringResource(
                    id = R.string.zm_msg_registration_required_desc_meeting_819649,
                    "https://www.galsalin.com/"
                )
            }
            // Both layouts wire the buttons the same way, and only the title and body differ.
            showAlertDialog(
                style = DialogStyle.Alert,
                title = stringResource(id = R.string.zm_msg_registration_required_title_192339),
                positiveButtonText = stringResource(id = R.string.zm_btn_register),
                negativeButtonText = stringResource(id = R.string.zm_btn_cancel),
                onPositiveButtonClick = {
                    openRegisterPage()
                },
                onNegativeButtonClick = {
                    MeetingUtils.leaveMeeting()
                },
                content = {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 10.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A tap on the rich text cancels the join through the native layer rather
                        // than leaving the meeting, and it does not remove this dialog from the
                        // controller.
                        RichText(text = info, onTextClick = {
                            cancelJoin()
                        })
                    }
                },
            )
        }
    }

    private fun dismiss() {
        controller.removeDialog(this)
    }

    /**
     * Both queries take the current conference instance; because of short-circuit evaluation,
     * approval is only queried when registration is not enabled.
     */
    private fun isRegistrationRequired(): Boolean {
        val confInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()
        val meetingService = MeetingSdkHolder.getInstance().getConfInstController().getConfContextNative()

        return meetingService.isRegistrationEnabled(confInfo)
                || meetingService.isApprovalRequired(confInfo)
    }

    /**
     * Fetches the current conference instance fresh on each call instead of reusing one captured
     * when the dialog was built.
     */
    private fun cancelJoin() {
        val confInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()
        MeetingSdkHolder.getInstance().getConfInstController().getConfInstNative()
            .cancelJoin(confInfo)
    }

    /**
     * The browser message goes out only when meeting info exists and carries a non-empty
     * registration URL; otherwise this only leaves the meeting.
     */
    private fun openRegisterPage() {
        val confInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()
        val meetingInfo = MeetingSdkHolder.getInstance().getConfInstController().getConfContextNative()
            .getMeetingInfo(confInfo)
        // A null meeting info, a null URL or an empty URL each ends the chain, so no message is
        // built.
        meetingInfo?.webinarRegUrl?.takeIf { it.isNotEmpty() }?.let { url ->
            val jmfinfo = ActionNormalJmfParam(
                false,
                21,
                "",
                true,
                url,
                false,
                "",
                ""
            )
            // With no messenger available, nothing is sent or logged, and the flow still falls
            // through to leaving.
            val messenger = BusinessLineManager.getMessengerManager().getMessenger()
            messenger?.let {
                Logger2.i(TAG, "Ask PT to ACTION_JUMP_TO_BROWSER jmfinfo=$jmfinfo")
                // Enum values cross the messenger as ordinals. Broadcast mode sends one message
                // without naming a single receiver, and the fixed request id labels this
                // browser-jump request.
                it.sendMessage(
                    from = IZmBusinessLine.Meeting.ordinal,
                    requestId = "Meeting_Broadcast_Action_ACTION_JUMP_TO_BROWSER",
                    action = IZmPTAwareMessage.ACTION_JUMP_TO_BROWSER.ordinal,
                    param = MessageSerializer.serialize(jmfinfo),
                    ipcMode = IZmBusinessLineIPCMode.Broadcast.ordinal,
                    threadMode = IZmBusinessLineThreadMode.Unspecified.ordinal
                )
            }
        }
        // Runs on every Register tap, after the message attempt, so the jump request is issued
        // before the meeting is left.
        MeetingUtils.leaveMeeting()
    }
}
