/*
 * Runs a Compose screen that either registers this device for passcode sign-in or lets the user
 * change or turn off an existing passcode. createLaunchIntent stores New or Update as an Int
 * argument, and ComposableContent reads it back to choose between the passcode entry stage and the
 * Update choice stage. In the New path, the typed passcode goes to registerDeviceAsync, which
 * turns the AccountSettingsService callback into a suspending Boolean; on success the fragment
 * closes with RESULT_OK. In the Update path, choosing change sets finished and shows the entry
 * stage, whose finish only saves the passcode locally. The remembered states progress, disabled,
 * finished and isLoading are shared by the text field, the buttons and finishToken.
 */
package epic.mychart.android.library.accountsettings.accountsettings.passcode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.brivitra.patientengagement.core.compose.ComposeComponentFragment
import com.brivitra.patientengagement.core.compose.MyChartSecureTextField
import com.brivitra.patientengagement.core.compose.Validator
import com.brivitra.patientengagement.core.compose.capturedworkflow.BasicBodyView
import com.brivitra.patientengagement.core.compose.capturedworkflow.BasicButtonView
import com.brivitra.patientengagement.core.compose.capturedworkflow.CapturedWorkflowButton
import com.brivitra.patientengagement.core.compose.capturedworkflow.CapturedWorkflowModel
import com.brivitra.patientengagement.core.compose.capturedworkflow.CapturedWorkflowView
import com.brivitra.patientengagement.core.compose.capturedworkflow.WorkflowProgress
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.SessionThemes
import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone
import com.brivitra.patientengagement.core.utilities.ToastUtil
import epic.mychart.android.library.R
import epic.mychart.android.library.accountsettings.AccountSettingsService
import epic.mychart.android.library.accountsettings.AddDeviceResponse
import epic.mychart.android.library.components.ComponentActivity
import epic.mychart.android.library.customobjects.CustomObject
import epic.mychart.android.library.general.AppEnvironment
import epic.mychart.android.library.utilities.AppPreferences
import epic.mychart.android.library.utilities.JsonUtil
import epic.mychart.android.library.utilities.KeyStoreUtils
import epic.mychart.android.library.utilities.LoginRemovalUtils
import epic.mychart.android.library.utilities.TextUtil
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Fragment to set up a new passcode or update the existing one in a captured workflow within the account settings section.
 * It handles multiple different entry points as a Composable UI.
 */
class PasscodeCapturedWorkflowView() : ComposeComponentFragment() {
    companion object {
        /**
         * Bundle key under which the setting type's Int value travels from createLaunchIntent to
         * the settingType getter.
         */
        private const val ARG_PASSCODE_SETTING_TYPE = "PASSCODE_SETTING_TYPE"

        /**
         * Creates a fresh fragment, puts the enum's Int value (not the enum itself) in its
         * arguments, and wraps it in a ComponentActivity intent that hosts it.
         */
        @JvmStatic
        fun createLaunchIntent(context: Context, passcodeSetting: PasscodeSettingType): Intent =
                PasscodeCapturedWorkflowView().let {
                    it.arguments = Bundle().apply { putInt(ARG_PASSCODE_SETTING_TYPE, passcodeSetting.value) }
                    ComponentActivity.createIntent(context, it)
                }
    }

    /**
     * The different contexts for which Passcode Capture is Executed
     */
    enum class PasscodeSettingType(val value: Int) {
        New(0),
        Update(1);

        companion object {
            /**
             * Any Int that matches no entry falls back to New, so an unknown value opens the
             * registration flow rather than failing.
             */
            fun fromValue(value: Int): PasscodeSettingType =
                    PasscodeSettingType.entries.find { it.value == value } ?: New
        }
    }

    /**
     * Read from arguments on every access; missing arguments or a missing key both give New, for
     * example a fragment created without createLaunchIntent.
     */
    private val settingType: PasscodeSettingType
        get() = PasscodeSettingType.fromValue(arguments?.getInt(ARG_PASSCODE_SETTING_TYPE, PasscodeSettingType.New.value) ?: PasscodeSettingType.New.value)

    private fun showPasscodeFailure() {
        // Shared failure message for every unsuccessful branch of registerDeviceAsync, so callers
        // only need to check the returned Boolean.
        ToastUtil.makeText(requireContext(), R.string.wp_addpasscode_failed, Toast.LENGTH_SHORT).show()
    }

    /**
     * Registers this device for passcode sign-in and resumes with whether that succeeded.
     */
    private suspend fun registerDeviceAsync(passcode: String): Boolean = suspendCoroutine { foo ->
        val user = AppEnvironment.getCurrentUser()
        // With no current user the request is still sent, using an empty username.
        val username = user?.username ?: ""
        // The coroutine stays suspended until one of the two callbacks below resumes it; each
        // branch resumes exactly once, with true only on full success.
        AccountSettingsService.addDevice(username, "", AppPreferences.getDeviceUid(),
                object : AccountSettingsService.ResponseCallback {
                    override fun onError(info: CustomObject) {
                        showPasscodeFailure()
                        foo.resume(false)
                    }

                    override fun onResponse(data: String) {
                        if (!TextUtil.isNullOrEmpty(data)) {
                            // The cast assumes parseObject returns an AddDeviceResponse for a
                            // non-empty body.
                            val addDeviceResponse =
                                JsonUtil.parseObject(data, "AddDeviceResponse", AddDeviceResponse::class.java) as AddDeviceResponse
                            if (addDeviceResponse.getStatus() == AddDeviceResponse.Status.ADD_DEVICE_SUCCEEDED) {
                                try {
                                    // The key is created before any preference is written, so if
                                    // creation throws, the username, passcode and device token are
                                    // not stored and the catch reports failure.
                                    KeyStoreUtils.createKey("MyChart_TokenKey", false)
                                    val user = AppEnvironment.getCurrentUser()
                                    AppPreferences.setPasscodeUsername(user?.username)
                                    AppPreferences.savePasscode(requireContext(), passcode)
                                    AppPreferences.setDeviceToken(addDeviceResponse.getDeviceToken())
                                    foo.resume(true)
                                } catch (e: Exception) {
                                    showPasscodeFailure()
                                    foo.resume(false)
                                }
                            } else {
                                showPasscodeFailure()
                                foo.resume(false)
                            }
                        } else {
                            showPasscodeFailure()
                            foo.resume(false)
                        }
                    }
                })
    }

    @Composable
    override fun getTitle(): String {
        return ""
    }

    override fun shouldShowTopBar(): Boolean = false

    override fun shouldShowCloseButton(): Boolean = false

    @Composable
    override fun ComposableContent(contentInsetValue: Float) {
        val coroutineScope = rememberCoroutineScope()
        var isLoading by remember { mutableStateOf(false) }
        // Copied once per composition, so the branch chosen below follows the launch argument and
        // does not change while the screen is shown.
        val settingType = this@PasscodeCapturedWorkflowView.settingType
        // Set once the user chooses to change an existing passcode
        var finished by remember { mutableStateOf(false) }

        // Starts true so the finish button is disabled until exactly four characters are typed,
        // for example "123" keeps it disabled and "1234" enables it.
        val disabled = remember { mutableStateOf(true) }

        // Holds the typed passcode; it is both the text field's value and the passcode that
        // finishToken saves or registers.
        var progress by remember { mutableStateOf("") }

        // Single finish action used by both the keyboard Done action and the finish button, so
        // both follow the same path.
        val finishToken = {
            when (finished) {
                true -> {
                    // Update path: overwrites the stored passcode, confirms with a toast and
                    // closes with RESULT_OK, without a network call.
                    AppPreferences.savePasscode(requireContext(), progress)
                    Toast.makeText(requireContext(), R.string.wp_account_settings_updated_passcode_success, Toast.LENGTH_SHORT).show()
                    activity?.setResult(Activity.RESULT_OK)
                    componentHost?.closeComponentFragment(id)
                }
                // New path: runs registration in the composition's coroutine scope so the
                // suspended call can update isLoading while the overlay is shown.
                false -> coroutineScope.launch {
                    isLoading = true
                    val authenticated = registerDeviceAsync(progress)

                    // On failure the screen stays open with the typed passcode, and
                    // registerDeviceAsync has already shown the failure toast.
                    if (authenticated) {
                        activity?.setResult(Activity.RESULT_OK)
                        componentHost?.closeComponentFragment(id)
                    }

                    // Reset after both outcomes so the overlay disappears whether or not
                    // registration succeeded.
                    isLoading = false
                }
            }
        }

        // Turn-off action: removes the passcode login and closes the screen without setting an
        // activity result.
        val closeActionToken = {
            LoginRemovalUtils.removePasscodeLogin(requireContext())
            componentHost?.closeComponentFragment(id)
        }

        Box(
           modifier = Modifier.fillMaxSize(),
           contentAlignment = Alignment.TopStart
        ) {
            // New always shows the entry stage; Update shows it only after the user picks change,
            // and otherwise falls through to the choice buttons.
            if (settingType == PasscodeSettingType.New || finished) {
                val title = LocalContext.current.getString(R.string.wp_account_settings_change_passcode)
                CapturedWorkflowView(
                    CapturedWorkflowModel(
                        title,
                        { },
                        {
                            // The same entry stage is titled as a new passcode when changing an
                            // existing one, and as setup when registering for the first time.
                            val stageTitle = when (finished) {
                                true -> LocalContext.current.getString(R.string.wp_account_settings_new_passcode_title)
                                false -> LocalContext.current.getString(R.string.wp_account_settings_setup_passcode)
                            }

                            val description = LocalContext.current.getString(R.string.wp_account_settings_setup_passcode_description)

                            BasicBodyView(stageTitle, description) {
                                Box(
                                    modifier = Modifier.padding(top = 16.dp)
                                ) {
                                    MyChartSecureTextField(
                                        hintTextRes = R.string.wp_account_settings_setup_passcode_hint,
                                        text = progress,
                                        inputType = 2,
                                        onValueChange = {
                                            progress = it
                                            disabled.value = progress.length != 4
                                        },
                                        validator = Validator.Passcode,
                                        onKeyboardActionDone = {
                                            val validator = Validator.Passcode.validator
                                            if (validator != null && validator.validateText(progress)) {
                                                finishToken()
                                            }
                                        }
                                    )
                                }
                            }
                        },
                        {
                            val buttonTitle = LocalContext.current.getString(R.string.wp_account_settings_finish_button)
                            // Button enablement is driven by the shared disabled state, which
                            // onValueChange updates on every edit.
                            BasicButtonView(
                                listOf(
                                    CapturedWorkflowButton(
                                        title = buttonTitle,
                                        onSelected = {
                                            finishToken()
                                        },
                                        disabled = disabled
                                    )
                                )
                            )
                        },
                        if (finished) WorkflowProgress(1, 2) else null,
                        true,
                        { componentHost?.closeComponentFragment(id) },
                        finished,
                        { finished = false },
                        {
                            // Back from the change entry stage returns to the Update choice
                            // buttons by clearing finished; otherwise back closes the screen.
                            if (finished) {
                                finished = false
                            } else {
                                componentHost?.closeComponentFragment(id)
                            }
                        }
                    ),
                    insetsState.value,
                    false
                )
            } else if (settingType == PasscodeSettingType.Update) {
                val title = LocalContext.current.getString(R.string.wp_account_settings_change_passcode)
                CapturedWorkflowView(
                    CapturedWorkflowModel(
                        title,
                        { },
                        { },
                        {
                            // Choice stage for an existing passcode: change switches to the entry
                            // stage, and turn-off removes the passcode login.
                            val changeButtonTitle = LocalContext.current.getString(R.string.wp_account_settings_change_passcode_button)
                            val clearButtonTitle = LocalContext.current.getString(R.string.wp_account_settings_turn_off_passcode_button)
                            BasicButtonView(
                                listOf(
                                    CapturedWorkflowButton(
                                        title = changeButtonTitle,
                                        onSelected = {
                                            finished = true
                                        },
                                        tone = ButtonTone.NEUTRAL,
                                        disabled = null
                                    ),
                                    CapturedWorkflowButton(
                                        title = clearButtonTitle,
                                        onSelected = { closeActionToken() },
                                        priority = ButtonPriority.SECONDARY,
                                        tone = ButtonTone.NEGATIVE,
                                        disabled = null,
                                    )
                                )
                            )
                        },
                        WorkflowProgress(0, 2),
                        true,
                        { componentHost?.closeComponentFragment(id) },
                        onBackPressed = { componentHost?.closeComponentFragment(id) }
                    ),
                    insetsState.value,
                    false
                )
            }

            // Drawn after the workflow inside the same Box, so the 30% black scrim and spinner sit
            // on top while registration is in progress.
            if (isLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color(0f, 0f, 0f, 0.3f)),
                    contentAlignment = Alignment.Center
                ) {
                    // The spinner uses the current session theme's branded tint colour instead of
                    // a fixed colour.
                    CircularProgressIndicator(
                        color = Color(SessionThemes.getCurrentTheme().getBrandedColor(LocalContext.current, IPETheme.BrandedColor.TINT_COLOR))
                    )
                }
            }
        }
    }
}
