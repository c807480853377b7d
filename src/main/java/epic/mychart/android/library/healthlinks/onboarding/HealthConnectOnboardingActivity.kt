package epic.mychart.android.library.healthlinks.onboarding

import android.content.Intent
import android.os.Bundle

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.health.connect.client.HealthConnectClient

import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.component.IOnboardingComponentAPI
import com.brivitra.patientengagement.core.general.CoreActivity

import epic.mychart.android.library.R
import epic.mychart.android.library.healthlinks.HealthConnectUtils
import epic.mychart.android.library.trackmyhealth.HealthLinksTextHelper
import epic.mychart.android.library.utilities.AppPreferences
import epic.mychart.android.library.utilities.DateUtil

import java.util.Calendar
import java.util.Date

class HealthConnectOnboardingActivity : CoreActivity() {

    //Onboarding API used to display onboarding screen.
    private val onboardingApi = ComponentRegistry.get(
        ComponentAPIKey.Onboarding,
        IOnboardingComponentAPI::class.java
    )

    //Whether or not the saved snooze date is still in the future.
    private val isSnoozed by lazy {
        // A null parse result counts as not snoozed. Being lazy, this value is read once per
        // activity, so a snooze saved later in finishOnboarding does not change the labels already
        // shown.
        val snoozeSavedDate = AppPreferences.getStoredString("epic.mychart.android.library.healthlinks#SNOOZE_DATE", false)
        val snoozeDate = DateUtil.parseDate(snoozeSavedDate, DateUtil.DateFormatType.SERVER_DATE)
        snoozeDate?.let { it > Date() } ?: false
    }

    @Composable
    fun GetOnboardingView() {
        val context = LocalContext.current
        val sdkStatus = HealthConnectUtils.getHealthConnectSdkStatus(context)

        val onboardingButtonText = when (sdkStatus) {
            HealthConnectUtils.HealthConnectSdkStatus.AVAILABLE -> {
                context.getString(R.string.wp_health_connect_onboarding_positive_button_text)
            }
            HealthConnectUtils.HealthConnectSdkStatus.UNINSTALLED -> {
                context.getString(R.string.wp_install_health_connect_button)
            }
            HealthConnectUtils.HealthConnectSdkStatus.UPDATE_REQUIRED -> {
                context.getString(R.string.wp_update_health_connect_button)
            }
            else -> {
                // Any SDK status other than the three above falls back to the generic Health Links
                // button text.
                HealthLinksTextHelper.getHealthLinksButtonText(context, true)
            }
        }

        // While a snooze is still running, the secondary button reads as a plain dismiss. Every
        // non-primary button ends in dismiss() either way.
        val onboardingSnoozeButtonText = if (isSnoozed) {
            context.getString(R.string.wp_generic_dismiss)
        } else {
            context.getString(R.string.wp_health_connect_onboarding_negative_button_text)
        }

        val onboardingDetails = IOnboardingComponentAPI.OnboardingDetails(
            step = IOnboardingComponentAPI.HealthConnectOnboardingStep.HEALTH_CONNECT.ordinal,
            title = context.getString(R.string.wp_health_connect_onboarding_title),
            lottieFileResourceId = R.drawable.wp_health_connect_app,
            caption = context.getString(R.string.wp_health_connect_onboarding_caption),
            content = context.getString(R.string.wp_health_connect_onboarding_content),
            onPrimaryClick = ::onAuthorizeClick,
            onSecondaryClick = ::onNegativeClick,
            onTertiaryClick = ::onDismissClick,
            primaryButtonText = onboardingButtonText,
            secondaryButtonText = onboardingSnoozeButtonText,
            showStepIndicator = false,
            onboardingType = IOnboardingComponentAPI.OnboardingType.HEALTH_CONNECT_ONBOARDING,
        )

        //Display the onboarding screen.
        onboardingApi?.OnboardingStepView(onboardingDetails)
    }

    /**
     * Called when the user clicks the authorize button. Launches the Health Connect flow.
     */
    private fun onAuthorizeClick() {
        launchHealthConnect()
    }

    /**
     * Called when the user taps the negative button.
     */
    private fun onNegativeClick() {
        dismiss()
    }

    private fun onDismissClick() {
        dismiss()
    }

    private fun dismiss() {
        finishOnboarding(false)
    }

    /**
     * Call this when we want to finish the onboarding.
     *
     * @param onboardingActionCompleted: If the user has completed the onboarding. If false - will snooze the
     *      onboarding (set the snooze date) unless it is already snoozed.
     */
    private fun finishOnboarding(onboardingActionCompleted: Boolean) {
        // Completion stores "1" and returns RESULT_OK. Any other path returns RESULT_CANCELED and
        // may start a snooze.
        if (onboardingActionCompleted) {
            //If onboarding is complete, update our preferences accordingly.
            AppPreferences.setStoredString("epic.mychart.android.library.healthlinks#ONBOARDING_COMPLETE", "1", false)
            setResult(RESULT_OK)
        } else {
            // The user dismissed the view, so return a cancelled status code.
            setResult(RESULT_CANCELED)
            // A snooze is only set when none is active, so dismissing again during a snooze does
            // not push its end date further out.
            if (!isSnoozed) {
                //Update the snooze preference date.
                val calendar = Calendar.getInstance()
                calendar.time = Date()

                //Setting snooze date to +30 days from now.
                calendar.add(Calendar.DAY_OF_MONTH, 30)
                // Calendar.add carries over into the next month when needed. For example, a
                // dismissal on January 15 snoozes the screen until February 14.
                val newSnoozeDate = DateUtil.formatDate(this, calendar.time, DateUtil.DateFormatType.SERVER_DATE)

                //Save the updated snooze date.
                if (newSnoozeDate.isNotEmpty()) {
                    // If formatting gave an empty string, nothing is written and the earlier
                    // snooze value stays as it was.
                    AppPreferences.setStoredString("epic.mychart.android.library.healthlinks#SNOOZE_DATE", newSnoozeDate, false)
                }
            }
        }

        //Finish the activity now.
        finish()
    }

    /**
     * Handles the "authorize"/"continue" button click.
     */
    private fun launchHealthConnect() {
        // Only SDK_AVAILABLE finishes onboarding here. Every other status, including unavailable,
        // sends the user to the install intent under request code 2000.
        val sdkStatus = HealthConnectClient.getSdkStatus(this)
        if (sdkStatus == HealthConnectClient.SDK_AVAILABLE) {
            //Health Connect is available, so close the onboarding process.
            finishOnboarding(true)
        } else {
            //Health Connect is not available; send the user to install or update it.
            startActivityForResult(HealthConnectUtils.getHealthConnectInstallIntent(), 2000)
        }
    }

    /**
     * The result code is ignored and the SDK status is checked again. If Health Connect is still
     * not available, the activity stays open so the user can retry or dismiss.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Finish once Health Connect became available after the install/update flow.
        if (requestCode == 2000 && HealthConnectClient.getSdkStatus(this) == HealthConnectClient.SDK_AVAILABLE) {
            finishOnboarding(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val composeView = ComposeView(this)
        composeView.setContent {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                GetOnboardingView()
            }
        }
        setContentView(composeView)
    }

    override fun onStart() {
        super.onStart()
        supportActionBar?.hide()
    }

    companion object

}
