/*
 * Shows a meeting alert that asks for a passcode, a screen name, or both, depending on what the
 * params say is needed. Three Compose state holders back the inputs, and MainPage reads them on
 * each recomposition to decide whether OK is enabled and which text fields to show. Confirming
 * removes the dialog from the controller, stores a non-empty name in preferences, and then passes
 * the name and passcode to the native conference instance. Cancelling removes the dialog and
 * leaves the meeting.
 */
package us.zoom.component.businessline.meeting.business.dialog

import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import us.zoom.component.businessline.meeting.business.dialog.params.RequestNamePwdParams
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingAlertPageController
import us.zoom.component.businessline.meeting.utils.MeetingUtils
import us.zoom.core.helper.Logger2
import us.zoom.libtools.storage.PreferenceUtil
import us.zoom.prism.compose.widgets.dialog.DialogStyle
import us.zoom.prism.compose.widgets.dialog.showAlertDialog
import us.zoom.prism.compose.widgets.textfield.ZMTextField
import us.zoom.prism.compose.widgets.textfield.ZMTextFieldSize
import us.zoom.prism.compose.widgets.textfield.ZMTextFieldState
import us.zoom.prism.compose.widgets.textfield.ZMTextFieldVariation
import us.zoom.videomeetings.R

/**
 * The controller later removes this exact instance through removeDialog, so each shown dialog is
 * its own object and is not reused.
 */
class RequestNamePwdDialog(
    private val controller: ZmMeetingAlertPageController,
    private val param: RequestNamePwdParams
) : MeetingDialog {
    companion object {
        private const val LOG_TAG = "RequestNamePwdDialog"
    }

    /**
     * This runs when the object is built, so the name is read from params or preferences once per
     * dialog, not on each recomposition.
     */
    private val screenName = mutableStateOf(getInitialScreenName())
    private val passcode = mutableStateOf("")
    /**
     * Starts false and is only recomputed in MainPage, so OK stays disabled until the first
     * composition sets it.
     */
    private val confirmEnabled = mutableStateOf(false)

    // Falls back to the last saved screen name when the params carry none.
    private fun getInitialScreenName(): String {
        var name: String? = param.getScreenName().takeIf { it.isNotEmpty() }

        if (name == null) {
            // This is the same key onConfirm writes, so a name confirmed in an earlier dialog
            // prefills this one; isNullOrEmpty also covers a null result.
            name = PreferenceUtil.readStringValue("screen_name", "").takeIf {
                !it.isNullOrEmpty()
            }
        }

        return name.orEmpty()
    }

    /**
     * These wrappers read and write the state holders' value, so a composable that reads them is
     * recomposed when the user types.
     */
    private var scrrenName: String
        get() = screenName.value
        private set(value) {
            screenName.value = value
        }

    private var pwd: String
        get() = passcode.value
        private set(value) {
            passcode.value = value
        }

    private var isConfirmEnabled: Boolean
        get() = confirmEnabled.value
        private set(value) {
            confirmEnabled.value = value
        }

    @Composable
    override fun MainPage() {
        // For example, with only a passcode required and pwd equal to "abc", OK is enabled. If
        // neither flag is set, no branch runs and the previous value, false at first, is kept.
        if (param.needPasscode() && param.needScreenName()) {
            isConfirmEnabled = pwd.isNotEmpty() && scrrenName.isNotEmpty()
        } else if (param.needPasscode()) {
            isConfirmEnabled = pwd.isNotEmpty()
        } else if (param.needScreenName()) {
            isConfirmEnabled = scrrenName.isNotEmpty()
        }

        // When neither a passcode nor a name is requested, the passcode instructions are shown as
        // the fallback.
        val message = stringResource(
            if (param.needPasscode() && param.needScreenName()) {
                R.string.zm_lbl_name_passcode_instructions_171920
            } else if (param.needPasscode()) {
                R.string.zm_lbl_passcode_instructions_171920
            } else if (param.needScreenName()) {
                R.string.zm_lbl_name_instructions
            } else {
                R.string.zm_lbl_passcode_instructions_171920
            }
        )

        showAlertDialog(
            style = DialogStyle.Alert,
            confirmBtnText = stringResource(R.string.zm_btn_ok),
            cancelBtnText = stringResource(R.string.zm_btn_cancel),
            isConfirmButtonEnabled = isConfirmEnabled,
            onConfirm = {
                onConfirm()
            },
            onCancel = {
                onDismiss()
            },
            message = message
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The passcode field sits above the name field, and the 10 dp spacer is added only
                // when both are shown.
                if (param.needPasscode()) {
                    PwdTextField()
                }

                if (param.needPasscode() && param.needScreenName()) {
                    Spacer(modifier = Modifier.height(10.dp))
                }

                if (param.needScreenName()) {
                    NameTextField()
                }
            }
        }
    }

    @Composable
    private fun PwdTextField() {
        val keyboardController = LocalSoftwareKeyboardController.current
        var state: ZMTextFieldState
        var errorMsg: String? = null

        // The error state appears only while the field is empty and the params report a wrong
        // passcode. Typing any character switches it to Focused, which also drops the error text.
        if (pwd.isEmpty()) {
            state = if (param.isPasscodeWrong()) {
                ZMTextFieldState.Error
            } else {
                ZMTextFieldState.Normal
            }
        } else {
            state = ZMTextFieldState.Focused
        }

        if (state == ZMTextFieldState.Error) {
            errorMsg = stringResource(R.string.zm_lbl_incorrect_meeting_passcode_171920)
        }

        // Input is masked. Newlines are stripped and then only the first 10 characters are kept,
        // so pasting "12345678901" stores "1234567890".
        ZMTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            value = pwd,
            onValueChange = { newValue ->
                // Keep the input on a single line and cap its length.
                val singleLine = newValue.replace(oldValue = "\n", newValue = "")
                pwd = singleLine.take(10)
            },
            onClickClear = {
                pwd = ""
            },
            hintStr = stringResource(id = R.string.zm_hint_meeting_passcode_171920),
            supportingStr = errorMsg,
            size = ZMTextFieldSize.Default,
            state = state,
            variation = ZMTextFieldVariation.Outlined,
            visualTransformation = PasswordVisualTransformation(),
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

    @Composable
    private fun NameTextField() {
        val keyboardController = LocalSoftwareKeyboardController.current
        var state: ZMTextFieldState

        // Unlike the passcode field, this field never enters the Error state and shows no
        // supporting text.
        if (scrrenName.isEmpty()) {
            state = ZMTextFieldState.Normal
        } else {
            state = ZMTextFieldState.Focused
        }

        // Newlines are stripped and the name is cut to 50 characters before it reaches the state
        // holder.
        ZMTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            value = scrrenName,
            onValueChange = { newValue ->
                // Keep the input on a single line and cap its length.
                val singleLine = newValue.replace(oldValue = "\n", newValue = "")
                scrrenName = singleLine.take(50)
            },
            onClickClear = {
                scrrenName = ""
            },
            hintStr = stringResource(id = R.string.zm_hint_screen_name),
            size = ZMTextFieldSize.Default,
            state = state,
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

    /**
     * The dialog is removed first, then the name is saved, then the native call is made. An empty
     * passcode routes to confirmScreenName; any passcode routes to confirmPasscode. The current
     * name is passed in both cases, even when it is empty because only a passcode was asked for.
     */
    private fun onConfirm() {
        // Only whether the passcode is empty is logged, never its value.
        Logger2.log(LOG_TAG, "onConfirm called, pwd.isEmpty=${pwd.isEmpty()}")

        dismiss()

        val confInstInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()

        val confInstNative = MeetingSdkHolder.getInstance().getConfInstController().getConfInstNative()

        // Saving only a non-empty name keeps a blank field from overwriting the stored name that
        // getInitialScreenName reads.
        if (scrrenName.isNotEmpty()) {
            PreferenceUtil.saveStringValue("screen_name", scrrenName)
        }

        if (pwd.isEmpty()) {
            confInstNative.confirmScreenName(confInstInfo, true, scrrenName)
        } else {
            confInstNative.confirmPasscode(confInstInfo, pwd, scrrenName, false)
        }
    }

    /**
     * Cancel is not a soft close: once the dialog is removed, the user leaves the meeting.
     */
    private fun onDismiss() {
        Logger2.log(LOG_TAG, "onDismiss called")

        dismiss()

        MeetingUtils.leaveMeeting()
    }

    /**
     * Shared by confirm and cancel, so both paths remove this dialog from the controller before
     * doing their other work.
     */
    private fun dismiss() {
        controller.removeDialog(this)
    }
}
