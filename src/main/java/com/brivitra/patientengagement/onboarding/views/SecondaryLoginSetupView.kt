/*
 * Shows a mid-login onboarding screen that offers biometric or passcode setup as a secondary
 * login. The variant depends on whether the authentication component reports biometrics as
 * available. onCreate first reads the progress-step list from the launching intent, then composes
 * the screen. Its buttons lead to a biometric prompt, the passcode activity or a skip. Most paths
 * end in finishSetup, which ends the biometric onboarding session when it is given a context. Only
 * on success or skip does it broadcast the outcome locally and close the activity; failed attempts
 * leave the screen open.
 */
package com.brivitra.patientengagement.onboarding.views

import com.brivitra.patientengagement.authentication.login.utilities.SecondaryLoginSetupResult
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.brivitra.patientengagement.core.compat.CompatUtils
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI
import com.brivitra.patientengagement.core.component.IOnboardingComponentAPI
import com.brivitra.patientengagement.core.general.CoreActivity
import com.brivitra.patientengagement.core.session.SessionManager
import com.brivitra.patientengagement.core.utilities.AlertUtil
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager
import com.brivitra.patientengagement.onboarding.R
import com.brivitra.patientengagement.onboarding.util.BiometricOnboardingUtil

/**
 * Secondary Login Setup is the midlogin onboarding page where user is shown the option to enable the
 * biometric/passcode for the organization
 */
internal class SecondaryLoginSetupView : CoreActivity() {

    /**
     * Looked up once when the activity is constructed and may be null. When it is null, passcode
     * and biometric setup go straight to finishSetup(false, false, ...), which leaves the screen
     * showing.
     */
    private val myChartRefApi = ComponentRegistry.get(
        ComponentAPIKey.MyChartRef,
        IMyChartRefComponentAPI::class.java
    )

    /**
     * Registered in a field initializer so the registration happens before the activity is
     * started, as the activity result API requires. Only RESULT_OK from the passcode activity
     * counts as success; any other result, such as the user backing out, is ignored and this
     * screen stays up.
     */
    private val setPasscodeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode != Activity.RESULT_OK) {
                return@registerForActivityResult
            }

            finishSetup(true, false, null)
        }

    /**
     * Read once at construction from the current session. It is null when there is no session
     * context, and then the brand name in composeContent falls back to an empty string.
     */
    private val organization = SessionManager.get().context?.organization

    /**
     * Filled in onCreate before setContent, so the first composition already sees it. It stays
     * null if the launching intent carried no step list, and then onboardingSteps is passed as
     * null.
     */
    private var midLoginSteps: List<IOnboardingComponentAPI.MidLoginOnboardingStep>? = null

    @Composable
    private fun composeContent() {
        val context = LocalContext.current
        
        // Get brand name for string formatting
        val myChartBrandName = organization?.myChartBrandName ?: ""

        // Check if biometric authentication is available to determine which content to show
        val authApi = ComponentRegistry.get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI::class.java)

        // Both variants share the step ID, the skip action, the progress indicator and the
        // onboarding type; they differ only in text, image and positive action. A null
        // authentication component counts as no biometrics, so the passcode variant is shown.
        // Steps are passed as ordinals, so a list [A, B] becomes [A.ordinal, B.ordinal].
        val onboardingDetails = if (authApi != null && authApi.isBiometricAvailable(context)) {
            // Biometric is available - show biometric content
            IOnboardingComponentAPI.OnboardingDetails(
            onboardingStepID = IOnboardingComponentAPI.MidLoginOnboardingStep.SECONDARY_LOGIN_SETUP.ordinal,
            headerTitle = context.getString(R.string.wp_onboarding_secondary_biometrics),
            headerImage = R.drawable.fingerprint_on_b,
            bodyCaption = context.getString(R.string.wp_onboarding_secondary_biometrics_title),
            bodyContent = context.getString(R.string.wp_onboarding_secondary_biometrics_content, myChartBrandName),
            positiveButtonText = context.getString(R.string.wp_onboarding_secondary_biometrics_positive_button),
            negativeButtonText = context.getString(R.string.wp_onboarding_skip_button),
            positiveButtonAction = { showBiometricAddPrompt(context) },
            negativeButtonAction = { skipSetup() },
            showProgressIndicator = true,
            onboardingType = IOnboardingComponentAPI.OnboardingType.MIDLOGIN_ONBOARDING,
            onboardingSteps = midLoginSteps?.map { it.ordinal }
        )
        } else {
            // Biometric not available - show passcode content
            IOnboardingComponentAPI.OnboardingDetails(
                onboardingStepID = IOnboardingComponentAPI.MidLoginOnboardingStep.SECONDARY_LOGIN_SETUP.ordinal,
                headerTitle = context.getString(R.string.wp_onboarding_secondary_passcode),
                headerImage = R.drawable.phone_with_lock,
                bodyCaption = context.getString(R.string.wp_onboarding_secondary_passcode_title),
                bodyContent = context.getString(R.string.wp_onboarding_secondary_passcode_content, myChartBrandName),
                positiveButtonText = context.getString(R.string.wp_onboarding_secondary_passcode_positive_button),
                negativeButtonText = context.getString(R.string.wp_onboarding_skip_button),
                positiveButtonAction = { launchPasscodeSetup(context) },
                negativeButtonAction = { skipSetup() },
                showProgressIndicator = true,
                onboardingType = IOnboardingComponentAPI.OnboardingType.MIDLOGIN_ONBOARDING,
                onboardingSteps = midLoginSteps?.map { it.ordinal }
            )
        }
        OnboardingScreen(details = onboardingDetails)
    }

    private fun showBiometricAddPrompt(context: Context) {
        // Starts the biometric onboarding session before the dialog appears. Each way out of the
        // dialog ends the session, either through setupBiometrics and finishSetup or through the
        // cancel listener.
        BiometricOnboardingUtil.OnboardingUtilInstance.startOnboarding(context)
        val title = context.getString(R.string.wp_biometric_onboarding_add_title)
        val message = getString(R.string.wp_biometric_onboarding_add_message)
        val confirmDialog = AlertUtil.makeAlertFragment(
            this,
            SessionManager.getThemeForCurrentOrganization(),
            title,
            message,
            true
        )
        confirmDialog.addPositiveButton(getString(R.string.wp_biometric_onboarding_new_title)) { _, _ ->
            setupBiometrics(context)
        }
        // Declining here is reported as a skip, not a failure, so it broadcasts SKIPPED and closes
        // the activity.
        confirmDialog.addNegativeButton(getString(R.string.wp_biometric_onboarding_cancel_title)) { _, _ ->
            finishSetup(false, true, context)
        }
        // Cancelling the dialog, which is allowed because cancelable is true, only ends the
        // onboarding session and leaves this screen open, unlike the negative button.
        confirmDialog.addCancelListener { BiometricOnboardingUtil.OnboardingUtilInstance.endOnboarding(context) }
        confirmDialog.show(supportFragmentManager, null)
    }

    private fun skipSetup() {
        finishSetup(false, true,null)
    }

    private fun launchPasscodeSetup(context: Context) {
        myChartRefApi?.let {
            // The passcode activity's outcome arrives in setPasscodeLauncher's callback, not here.
            setPasscodeLauncher.launch(it.getSetPasscodeIntent(context))
        } ?: finishSetup(false, false, null)
    }

    private fun setupBiometrics(context: Context) {
        // setBiometrics reports back through this callback; the elvis branch runs only when
        // myChartRefApi is null.
        myChartRefApi?.setBiometrics(object : IOnboardingComponentAPI.StatusCallback {
            override fun onFailed() {
                // The error dialog needs a fragment manager. A context that is not an
                // AppCompatActivity therefore skips the dialog and only ends the onboarding
                // session.
                val activity = context as? AppCompatActivity
                if (activity?.supportFragmentManager == null) {
                    finishSetup(false, false, context)
                    return
                }

                val session = SessionManager.get().context
                val theme = session?.organization?.theme
                val errorMessage = context.getString(R.string.wp_onboarding_secondary_biometrics_error)
                val confirmDialog = AlertUtil.makeAlertFragment(context, theme, null, errorMessage, true)
                // OK and cancel take the same path: they end the onboarding session without
                // broadcasting, so the setup screen stays showing.
                confirmDialog.addOKButton(context) { _, _ -> finishSetup(false, false, context) }
                confirmDialog.addCancelListener { finishSetup(false, false, context) }
                //Even though null checks are done above context does not get smart cast to AppCompatActivity, so we must manually cast it when necessary
                confirmDialog.show((context as AppCompatActivity).supportFragmentManager, "BIO_ERROR_MSG")
            }

            override fun onSucceeded() {
                finishSetup(true, false, context)
            }
        }) ?: finishSetup(false, false, context)
    }

    /**
     * Traced by flags: (true, false) broadcasts SUCCESS and finishes; (false, true) broadcasts
     * SKIPPED and finishes; (false, false) only ends the onboarding session when context is
     * non-null and keeps the activity open. The session is ended first in every case that passes a
     * context.
     */
    fun finishSetup(isSetupSuccessful: Boolean, didSkipSetup: Boolean = false, context: Context? = null) {
        context?.let { BiometricOnboardingUtil.OnboardingUtilInstance.endOnboarding(it) }

        if (!isSetupSuccessful && !didSkipSetup) {
            return
        }

        val i = Intent("com.brivitra.patientengagement.authentication.broadcast.IAuthenticationComponentAPI#ACTION_SECONDARY_LOGIN_SETUP_COMPLETE")
        // isSetupSuccessful is checked first, so (true, true) still sends SUCCESS.
        i.putExtra("IAuthenticationComponentAPI#EXTRA_SECONDARY_LOGIN_SETUP_WORKFLOW_COMPLETE", if (isSetupSuccessful) SecondaryLoginSetupResult.SUCCESS else SecondaryLoginSetupResult.SKIPPED)
        BroadcastManager.sendLocalBroadcast(this, i)
        // Sets the result with the intent that launched this activity, then finishes.
        setResult(10000, intent)
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        // The extra is read as Any and cast to the step list; a missing extra yields null.
        midLoginSteps = CompatUtils.getSerializableExtraCompat(
            intent,
            "IOnboardingComponentAPI#EXTRA_MID_LOGIN_PROGRESS_DOTS",
            Any::class.java
        ) as List<IOnboardingComponentAPI.MidLoginOnboardingStep>?
        
        setContent {
            Surface(
                modifier = Modifier.fillMaxSize()
            ) {
                composeContent()
            }
        }
    }
}
