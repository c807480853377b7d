/*
 * Shows an alert dialog for editing a screen name and sends the result through the meeting SDK.
 * The name lives in a Compose state seeded from the dialog params, so each edit recomposes both
 * the text field and the OK button's enabled flag. On confirm, the name is wrapped in a proto and
 * sent as a user action command for the params' user id. Both confirming and dismissing then
 * remove the dialog from the alert page controller.
 */
package us.zoom.component.businessline.meeting.business.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.belrozo.videobox.confapp.ConfAppProtos

import us.zoom.component.businessline.meeting.business.dialog.params.DialogParams
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingAlertPageController
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.core.helper.Logger2
import us.zoom.prism.compose.widgets.dialog.DialogStyle
import us.zoom.prism.compose.widgets.dialog.showAlertDialog
import us.zoom.prism.compose.widgets.textfield.ZMTextFieldState
import us.zoom.prism.compose.widgets.textfield.ZMTextField
import us.zoom.prism.compose.widgets.textfield.ZMTextFieldSize
import us.zoom.prism.compose.widgets.textfield.ZMTextFieldVariation
import us.zoom.videomeetings.R

internal class ChangeNameDialog(
    private val controller: ZmMeetingAlertPageController,
    private val params: DialogParams
) : MeetingDialog {

    companion object {
        private const val TAG = "ChangeNameDialog"
    }

    /**
     * Held as observable state so that writes from the text field trigger recomposition of
     * MainPage; it starts from the screen name carried in the params.
     */
    private val nameState = mutableStateOf(params.screenName)

    /**
     * Reads and writes go straight through nameState, so reading name inside a composable
     * subscribes that composable to later edits.
     */
    private var name: String
        get() {
            return nameState.value
        }
        set(value) {
            nameState.value = value
        }

    @Composable
    override fun MainPage() {
        // The OK button is disabled while name is empty, so the button cannot confirm an empty
        // name.
        showAlertDialog(
            style = DialogStyle.Default,
            positiveText = stringResource(id = R.string.zm_btn_ok),
            negativeText = stringResource(id = R.string.zm_btn_cancel),
            positiveEnabled = name.isNotEmpty(),
            onPositiveClick = { onConfirm() },
            onDismiss = { onDismiss() },
            title = stringResource(id = R.string.zm_msg_change_screen_name_instructions)
        ) {
            NameTextField()
        }
    }

    @Composable
    private fun NameTextField() {
        // Captured during composition so the Done IME action can hide the soft keyboard; it may be
        // null, hence the safe call below.
        val keyboardController = LocalSoftwareKeyboardController.current
        // Each edit strips newlines before keeping the first 50 characters. For example, a pasted
        // 61-character value with one newline becomes 60 characters and is then cut to 50. An
        // empty name switches the field to its error state.
        ZMTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            value = this.name,
            onValueChange = { newName ->
                val displayName = newName.replace("\n", "").take(50)
                name = displayName
            },
            onClickClear = { name = "" },
            hintStr = stringResource(id = R.string.zm_hint_screen_name),
            size = ZMTextFieldSize.Default,
            state = if (name.isEmpty()) ZMTextFieldState.Error else ZMTextFieldState.Normal,
            variation = ZMTextFieldVariation.Outlined,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                }
            ),
            singleLine = true,
            maxLines = 1,
            minLines = 1
        )
    }

    private fun onConfirm() {
        Logger2.log(TAG, "onConfirm called, name=$name")
        // This local params shadows the constructor property, which is why the user id is read
        // below through this.params.
        val params = ConfAppProtos.UuiCommonParamProto.newBuilder().setStrParam(name).build()
        // Sends command code 47 for the user id in the dialog params, carrying the edited name as
        // the proto's string parameter.
        MeetingSdkHolder
            .getInstance()
            .getUniversalUi()
            .getUserActionUI()
            .sendCommand(this.params.userId, 47, params)
        // Removal comes after the send, so the dialog closes once the command has been issued.
        controller.removeDialog(this)
    }

    private fun onDismiss() {
        Logger2.log(TAG, "onDismiss called")
        controller.removeDialog(this)
    }

}
