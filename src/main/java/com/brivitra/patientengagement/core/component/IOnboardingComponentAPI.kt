package com.brivitra.patientengagement.core.component

import android.content.Context
import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.core.view.WindowInsetsCompat
import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone

/**
 * Interface for accessing the Onboarding component.
 */
interface IOnboardingComponentAPI : ComponentApiBase {
    /**
     * Callback that has one method that will be invoked when data has been retrieved or failed to retrieve.
     */
    interface DataCallback {
        /**
         * The function to be called if the attempt to retrieve data succeeded.
         *
         * @param data: The data returned to the callback.
         */
        fun onSucceeded(data: String)

        /**
         * The function to be called if the attempt to retrieve data failed.
         */
        fun onFailed()
    }

    /**
     * Callback to be invoked upon completion of the operation that can be used to determine if the operation succeeded or failed.
     */
    interface ResultCallback {
        /**
         * The function to be called if the operation succeeded.
         */
        fun onSucceeded()

        /**
         * The function to be called if the operation failed.
         */
        fun onFailed()
    }

    /**
     * Callback to be invoked upon completion of the operation that can be used to determine the status of the operation.
     */
    interface StatusCallback {
        /**
         * The function to be called if the operation succeeded.
         */
        fun onSucceeded()

        /**
         * The function to be called if the operation failed.
         */
        fun onFailed()
    }

    /**
     * Base data class for details used to populate an onboarding step. These steps can exist in any onboarding or fully removed.
     */
    data class OnboardingDetails(
        /**
         * The ID of this onboarding step.
         */
        val onboardingStepID: Int,
        /**
         * The title of the onboarding step that will be shown in the header.
         */
        val headerTitle: String,

        /**
         * An optional Composable for using a full composable to display and style the header image.
         */
        val headerImageView: (@Composable() ((isSmallAndSquareImage: Boolean) -> Unit))? = null,

        /**
         * Optional header image as a drawable resource id to be displayed as the header image of the onboarding step.
         */
        @DrawableRes
        val headerImage: Int? = null,
        /**
         * Option to clip the onboarding header to the bottom of its content.
         */
        val clipHeaderToBottom: Boolean = false,
        /**
         * Option that will force onboarding header to be displayed as a minimal header without any other details being displayed.
         * [bodyCaption], [bodyContent], and the [debugContent] are not shown when this is enabled.
         */
        val minimalHeader: Boolean = false,
        /**
         * Optional caption text that will be prominently displayed in the body of the onboarding step.
         */
        val bodyCaption: String? = null,
        /**
         * Optional content text that will be displayed in the body of the onboarding view.
         */
        val bodyContent: String? = null,
          /**
         * Optional Composable to display when displaying a custom onboarding step that is not populated with dynamic data.
         */
        val bodyContentView: (@Composable() (() -> Unit))? = null,
        /**
         * Optional action to perform on a link in the content text, note that a link must be in the content text for this
         * method to be triggered.
         */
        val bodyLinkAction: (() -> Unit)? = null,
        /**
         * Optional Composable to display when in debug mode.
         */
        val debugContent: (@Composable() (() -> Unit))? = null,
        /**
         * Text that will be used in the positive button and to describe the next onboarding screen.
         */
        val positiveButtonText: String,
        /**
         * Text that will be used in the negative button.
         * If negativeButtonText is empty or null there will be no negative button.
         */
        val negativeButtonText: String? = null,
        /**
         * Action to perform when the positive button is tapped.
         */
        val positiveButtonAction: () -> Unit,
        /**
         * Action to perform when the negative button is tapped.
         */
        val negativeButtonAction: (() -> Unit)? = null,
        /**
         * The priority of the negative button.
         */
        val negativeButtonPriority: ButtonPriority = ButtonPriority.TERTIARY,
        /**
         * The tone of the negative button.
         */
        val negativeButtonTone: ButtonTone = ButtonTone.NEUTRAL,
        /**
         * Show a Back Button in the onboarding home page.
         */
        val showBackButton: Boolean = false,
        /**
         * An optional action to perform when the back button is pressed.
         */
        val backButtonAction: (() -> Unit)? = null,
        /**
         * Show an optional Cancel Button in the onboarding home page.
         */
        val showCancelButton: Boolean = false,
        /**
         * An optional action to perform when the cancel button is pressed.
         */
        val cancelButtonAction: (() -> Unit)? = null,
        /**
         * An optional action to perform when the system back button is pressed.
         */
        val systemBackButtonAction: (() -> Unit)? = null,
        /**
         * Indicates whether an indicator showing the shown screen's location in this list of onboarding screens should be shown.
         */
        val showProgressIndicator: Boolean,
        /**
         * The onboarding type associated with this set of onboarding steps.
         */
        val onboardingType: OnboardingType,
        /**
          * The ids of the steps in the onboarding steps list.
          */
        var onboardingSteps: List<Int>? = null
    )

    /**
     * View that displays the content of an onboarding step.
     *
     * @param details: An [OnboardingDetails] object that helps configure this view.
     */
    @Composable
    fun OnboardingStepView(details: OnboardingDetails)

    /**
     * View that displays the content of an onboarding step.
     *
     * @param details: An [OnboardingDetails] object that helps configure this view.
     * @param safeArea: Optional insets that specify the safe area of the device.
     */
    @Composable
     fun OnboardingStepView(details: OnboardingDetails, safeArea: WindowInsetsCompat?)

    /**
     * Represents the various types of session types for an onboarding.
     */
    enum class OnboardingType {
        /**
         * Pre-Login Onboarding Type for cases where the user is not logged in.
         */
        PRELOGIN_ONBOARDING,

        /**
         * Mid-Login Onboarding Type for steps shown while the user is logging in.
         */
        MIDLOGIN_ONBOARDING,

        /**
         * HomePage Onboarding Type for cases where the user is logged in and has entered the homepage.
         */
        HOMEPAGE_ONBOARDING,

        /**
         * Health Connect Onboarding Type for the health connect onboarding experience.
         */
        HEALTH_CONNECT_ONBOARDING;
    }

    /**
     * The possible steps in the prelogin onboarding experience.
     */
    enum class PreLoginOnboardingStep {
        /**
         * Welcome step in the Prelogin onboarding experience.
         *
         * Introduces the user to the MyChart app and explains why location data is required in the location step if location services is disabled.
         */
        WELCOME,

        /**
         * Notifications step in the Prelogin onboarding experience.
         *
         * Queries and asks the user if they would like to enable push notifications.
         */
        NOTIFICATIONS,

        /**
         * Location step in the Prelogin onboarding experience.
         *
         * Queries and asks the user if they would like to enable location services for finding relevant organizations to them.
         */
        LOCATION,

        /**
         * Org Selection step in the Prelogin onboarding experience.
         */
        ORG_SELECTION;
    }

    /**
     * The possible steps in the mid-login onboarding experience.
     */
    enum class MidLoginOnboardingStep {
        /**
         * Two-Factor Authentication Enrollment step that presents the 2FA enrollment flow.
         */
        TWO_FACTOR_ENROLLMENT,

        /**
         * Required Password Reset step that presents the required password reset flow.
         */
        REQUIRED_PASSWORD_RESET,

        /**
         * Organization Terms and Conditions step that presents the organization's terms and conditions.
         */
        ORG_TERMS_CONDITIONS,

        /**
         * Secondary Login Setup step that allows the user to set up secondary login methods like biometrics.
         */
        SECONDARY_LOGIN_SETUP,

        /**
         * Home Page Welcome step that displays a welcome message upon entering the homepage.
         */
        HOME_PAGE_WELCOME,

        /**
         * Self-Submitted Push Notifications Setup step that allows the user to enable self-submitted push notifications.
         */
        SELF_SUBMITTED_PUSH_NOTIFICATIONS_SETUP;
    }

    /**
     * The possible steps in the health connect onboarding experience specific for health connect.
     */
    enum class HealthConnectOnboardingStep {
        /**
         * This is the only constant, so its ordinal is 0 and values() holds just this step. A new
         * step appended after it keeps that ordinal.
         */
        HEALTH_CONNECT;
    }

    /**
     * Retrieves an Intent that can be used to launch the pre-login onboarding activity.
     *
     * @param context: The context for creating the intent.
     *
     * @return: An Intent object representing the intent to launch the pre-login onboarding activity.
     */
    fun getPreLoginActivityIntent(context: Context): Intent

    /**
     * Retrieves an Intent that can be used to launch the organization terms and conditions activity.
     *
     * @param context: The context for creating the intent.
     *
     * @return: An Intent object representing the intent to launch the organization terms and conditions activity.
     */
    fun getOrgTermsConditionsActivityIntent(context: Context): Intent

    /**
     * Retrieves an Intent that can be used to launch the secondary login setup activity.
     *
     * @param context: The context for creating the intent.
     *
     * @return: An Intent object representing the intent to launch the secondary login setup activity.
     */
    fun getSecondaryLoginSetupActivityIntent(context: Context): Intent

    /**
     * Retrieves an Intent that can be used to launch the push notification setup activity.
     *
     * @param context: The context for creating the intent.
     *
     * @return: An Intent object representing the intent to launch the push notification setup activity.
     */
    fun getPushNotificationSetupActivityIntent(context: Context): Intent

    /**
     * Composable that implements the standard 2FA Enrollment Required Composable.
     *
     * @param enroll Function to be called when the enroll action is triggered.
     * @param logout Function to be called when the logout action is triggered.
     * @param fallbackNavigatorIntent Function to be called when the fallback navigator intent is requested.
     * @param linkText Text to be displayed when the link to the 2FA Enrollment Fallback Instructions page is requested.
     * @param back Function to be called when the back action is triggered.
     */
    @Composable
    fun TwoFactorEnrollmentRequiredView(
        enroll: () -> Unit,
        logout: () -> Unit,
        fallbackNavigatorIntent: () -> Unit,
        linkText: String,
        back: () -> Unit,
    )

    /**
     * Composable that implements the optional 2FA Enrollment Fallback View.
     *
     * @param enroll Function to be called when the enroll action is triggered.
     * @param skip Function to be called when the skip action is triggered.
     * @param fallbackNavigatorIntent Function to be called when the fallback navigator intent is requested.
     * @param linkText Text to be displayed when the link to the 2FA Enrollment Fallback Instructions page is requested.
     * @param back Function to be called when the back action is triggered.
     */
    @Composable
    fun TwoFactorEnrollmentOptionalView(
        enroll: () -> Unit,
        skip: () -> Unit,
        fallbackNavigatorIntent: () -> Unit,
        linkText: String,
        back: () -> Unit,
    )

    /**
     *  Adds a loading indicator that will appear on top of the application content during Onboarding experience.
     *
     * @param context: The application context.
     */
    fun showOnboardingLoadingIndicator(context: Context)

    /**
     * Removes the loading indicator after showOnboardingLoadingIndicator was called previously.
     *
     * @param context: The application context.
     */
    fun hideOnboardingLoadingIndicator(context: Context)

    /**
     * Updates mid login onboarding steps
     *
     * @param newOnboardingSteps: The list of onboarding steps to be updated
     */
    fun updateMidLoginOnboardingSteps(newOnboardingSteps: ArrayList<MidLoginOnboardingStep>)
}
