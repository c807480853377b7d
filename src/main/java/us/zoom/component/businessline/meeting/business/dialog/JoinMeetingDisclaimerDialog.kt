/*
 * Shows a Compose alert dialog with a disclaimer, rendering its description in a pooled web view,
 * with Agree and Cancel buttons. The param's type decides where the user's answer goes. For a
 * login disclaimer, the answer is broadcast as a message to other business lines. For a
 * start-or-join disclaimer, it is written to the current native conference instance, and declining
 * also leaves the meeting. Other types only close the dialog, and every path ends by removing it
 * from the controller.
 */
package us.zoom.component.businessline.meeting.business.dialog

import android.text.Html

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import us.zoom.component.blbase.blcore.IZmBusinessLine
import us.zoom.component.blbase.blcore.BusinessLineManager
import us.zoom.component.blbase.blcore.messenger.IZmBusinessLineIPCMode
import us.zoom.component.blbase.blcore.messenger.IZmBusinessLineThreadMode
import us.zoom.component.blbase.blcore.messenger.messages.platform.ActionConfirmLoginDisclaimerParam
import us.zoom.component.blbase.blcore.messenger.messages.platform.IZmPTAwareMessage
import us.zoom.component.businessline.meeting.business.dialog.params.DisclaimerPrivacyParam
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingAlertPageController
import us.zoom.component.businessline.meeting.utils.MeetingUtils
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.core.helper.Logger2
import us.zoom.hybrid.compose.ZmPoolWebView
import us.zoom.libtools.utils.MessageSerializer
import us.zoom.prism.compose.widgets.dialog.DialogStyle
import us.zoom.prism.compose.widgets.dialog.showAlertDialog
import us.zoom.videomeetings.R

class JoinMeetingDisclaimerDialog(
    private val controller: ZmMeetingAlertPageController,
    private val param: DisclaimerPrivacyParam,
) : MeetingDialog {
    companion object {
        private const val TAG = "JoinMeetingDisclaimerDialog"
    }

    @Composable
    override fun MainPage() {
        showAlertDialog(
            buttonStyle = DialogStyle.Default,
            positiveText = stringResource(R.string.zm_btn_agree_132493),
            negativeText = stringResource(R.string.zm_btn_cancel),
            positiveClick = ::agree,
            negativeClick = ::disagree,
            title = param.titleText,
            content = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    ZmPoolWebView(
                        modifier = Modifier.padding(top = 10.dp),
                        data = Html.fromHtml(param.descriptionText, 0, null, null).toString()
                    )
                }
            }
        )
    }

    private fun dismiss() {
        controller.removeDialog(this)
    }

    private fun notifyLoginDisclaimer(isAgree: Boolean) {
        // If no messenger is available, nothing is logged or sent, but the dialog is still
        // dismissed below.
        BusinessLineManager.getMessengerManager().getMessenger()?.apply {
            Logger2.log(TAG, "Ask PT to agree/disagree login disclaimer isAgree=$isAgree")
            // The message carries the serialized agree or disagree choice under a fixed request
            // id. It is sent as a broadcast, with Main as its thread mode.
            sendMessage(
                from = IZmBusinessLine.Meeting.ordinal,
                requestId = "confirmLoginDisclaimer",
                action = IZmPTAwareMessage.ACTION_CONFIRM_LOGIN_DISCLAIMER.ordinal,
                param = MessageSerializer.serialize(ActionConfirmLoginDisclaimerParam(isAgree)),
                ipcMode = IZmBusinessLineIPCMode.Broadcast.ordinal,
                threadMode = IZmBusinessLineThreadMode.Main.ordinal
            )
        }
        // This dismiss runs even when the messenger was null.
        dismiss()
    }

    private fun agree() {
        when (param.typeValue) {
            DisclaimerPrivacyParam.DisclaimerType.TYPE_LOGIN -> {
                notifyLoginDisclaimer(true)
            }
            // Records agreement on the current conference instance; nothing is sent through the
            // messenger for this type.
            DisclaimerPrivacyParam.DisclaimerType.TYPE_START_OR_JOIN_MEETING -> {
                val service = MeetingSdkHolder.getInstance().getConfInstController()
                val confInst = service.getCurConfInst()
                service.getConfInstNative().setLoginDisclaimerAgree(confInst, true)
            }
            else -> {
                // do nothing
            }
        }
        dismiss()
    }

    /**
     * Mirrors agree, but a refusal of a start-or-join disclaimer also leaves the meeting.
     */
    private fun disagree() {
        when (param.typeValue) {
            DisclaimerPrivacyParam.DisclaimerType.TYPE_LOGIN -> {
                notifyLoginDisclaimer(false)
            }
            DisclaimerPrivacyParam.DisclaimerType.TYPE_START_OR_JOIN_MEETING -> {
                val service = MeetingSdkHolder.getInstance().getConfInstController()
                val confInst = service.getCurConfInst()
                val native = service.getConfInstNative()
                // Records the refusal on the conference instance first. The call with parameters
                // follows, and only then is the meeting left, so both native calls see the
                // instance before leaving.
                native.setLoginDisclaimerAgree(confInst, false)
                native.setLoginDisclaimerAgreeWithParam(confInst, "1", true, false)
                MeetingUtils.leaveMeeting()
            }
            else -> {
                // do nothing
            }
        }
        // Runs for every type, including ones that needed no other action.
        dismiss()
    }
}
