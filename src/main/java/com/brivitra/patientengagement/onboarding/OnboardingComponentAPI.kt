/*
 * Builds the onboarding screens and activity intents that the core component interface asks for,
 * around one shared list of mid-login onboarding steps. updateMidLoginOnboardingSteps replaces
 * that list, and the composables and most intent getters read it when they are called, turning it
 * into step ordinals or passing it as an intent extra. The composable entry points fill an
 * OnboardingDetails and hand it to OnboardingScreen. The loading indicator calls go to
 * BiometricOnboardingUtil. The step list should be set before a screen is composed or an intent is
 * built, or progress data will be empty or out of date.
 */
package com.brivitra.patientengagement.onboarding

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowInsetsCompat

import com.brivitra.patientengagement.core.component.IOnboardingComponentAPI
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.SessionManager
import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone
import com.brivitra.patientengagement.onboarding.views.DebugActionButtonView
import com.brivitra.patientengagement.onboarding.views.OnboardingScreen
import com.brivitra.patientengagement.onboarding.views.OrgTermsConditionsView
import com.brivitra.patientengagement.onboarding.views.PushNotificationSetUpView
import com.brivitra.patientengagement.onboarding.views.SecondaryLoginSetupView
import com.brivitra.patientengagement.onboarding.util.BiometricOnboardingUtil

class OnboardingComponentAPI : IOnboardingComponentAPI {
    /**
     * Starts empty. It holds the caller's own list, not a copy, so changes the caller later makes
     * to that list show up here.
     */
    private var _midLoginOnboardingSteps: ArrayList<IOnboardingComponentAPI.MidLoginOnboardingStep> =
        arrayListOf()

    @Composable
    override fun OnboardingStepView(details: IOnboardingComponentAPI.OnboardingDetails) {
        // The overload without insets passes null insets to the full version.
        OnboardingStepView(details, null)
    }

    /**
     * A composable to render a specific OnboardingStep.
     */
    @Composable
    override fun OnboardingStepView(
        details: IOnboardingComponentAPI.OnboardingDetails,
        containerInsets: WindowInsetsCompat?,
    ) {
        // Mid-login and homepage onboarding without their own steps take the
        // ordinals of the current mid-login onboarding steps.
        if ((details.onboardingType == IOnboardingComponentAPI.OnboardingType.MIDLOGIN_ONBOARDING
                    || details.onboardingType == IOnboardingComponentAPI.OnboardingType.HOMEPAGE_ONBOARDING)
            && details.onboardingSteps == null
        ) {
            // The stored order is kept. For example, two stored steps with ordinals 3 and 1 give
            // onboardingSteps [3, 1].
            val midLoginOnboardingViewSteps: ArrayList<Int> = arrayListOf()
            _midLoginOnboardingSteps.forEach { step ->
                midLoginOnboardingViewSteps.add(step.ordinal)
            }
            // This writes into the caller's details object. On a later composition with the same
            // object, onboardingSteps is no longer null, so the branch is skipped and the steps
            // from the first composition stay.
            details.onboardingSteps = midLoginOnboardingViewSteps
        }

        // containerInsets is passed by position as the second argument.
        OnboardingScreen(details = details, containerInsets)
    }

    private fun getDebugContent(
        debugText: String?,
        debugAction: (() -> Unit)?,
    ): (@Composable () -> Unit)? {
        // Returns null unless both the text and the action are given, so a screen shows debug
        // content only when it has both.
        var debugContent: (@Composable () -> Unit)? = null
        if (debugText != null && debugAction != null) {
            debugContent = {
                DebugActionButtonView(text = debugText, debugAction, { context, button ->
                    // Tint the button with the organization's negative text color when a theme is available.
                    SessionManager.getThemeForCurrentOrganization()?.let { iPETheme ->
                        button.tone = ButtonTone.CUSTOM
                        // This only runs when the current organization has a theme. Without one,
                        // the button keeps its default tone.
                        button.toneColorOverride =
                            iPETheme.getBrandedColor(context, IPETheme.BrandedColor.NEGATIVE_TEXT_COLOR)
                    }
                })
            }
        }
        return debugContent
    }

    /**
     * This is the optional form of two-factor enrollment: the negative button calls skip, and
     * system back calls back.
     */
    @Composable
    override fun TwoFactorEnrollmentOptionalView(
        enroll: () -> Unit,
        skip: () -> Unit,
        fallbackNavigatorIntent: () -> Unit,
        linkText: String,
        back: () -> Unit,
    ) {
        val context = LocalContext.current
        // onboardingSteps is read from the stored list when this is composed.
        // fallbackNavigatorIntent is used both as the body link and as the debug button action,
        // with linkText as the debug label.
        val fpuOnboardingDetails = IOnboardingComponentAPI.OnboardingDetails(
            onboardingStepID = IOnboardingComponentAPI.MidLoginOnboardingStep.TWO_FACTOR_ENROLLMENT.ordinal,
            headerTitle = context.getString(R.string.wp_onboarding_two_factor),
            headerImage = R.drawable.computer_and_phone_with_lock,
            bodyCaption = context.getString(R.string.wp_onboarding_two_factor_title),
            bodyContent = context.getString(R.string.wp_onboarding_two_factor_content),
            bodyLinkAction = fallbackNavigatorIntent,
            debugContent = getDebugContent(linkText, fallbackNavigatorIntent),
            positiveButtonText = context.getString(R.string.wp_onboarding_two_factor_positive_button),
            negativeButtonText = context.getString(R.string.wp_onboarding_skip_button),
            positiveButtonAction = enroll,
            negativeButtonAction = skip,
            showCancelButton = true,
            systemBackButtonAction = back,
            showProgressIndicator = true,
            onboardingType = IOnboardingComponentAPI.OnboardingType.MIDLOGIN_ONBOARDING,
            onboardingSteps = _midLoginOnboardingSteps.map { it.ordinal },
        )

        OnboardingScreen(details = fpuOnboardingDetails)
    }

    /**
     * This is the required form. The content matches the optional view, but the negative button
     * logs out, uses the two-factor negative text and has SECONDARY priority.
     */
    @Composable
    override fun TwoFactorEnrollmentRequiredView(
        enroll: () -> Unit,
        logout: () -> Unit,
        fallbackNavigatorIntent: () -> Unit,
        linkText: String,
        back: () -> Unit,
    ) {
        val context = LocalContext.current

        // Both arguments to getDebugContent are non-null here, so this screen always gets debug
        // content.
        val fpuOnboardingDetails = IOnboardingComponentAPI.OnboardingDetails(
            onboardingStepID = IOnboardingComponentAPI.MidLoginOnboardingStep.TWO_FACTOR_ENROLLMENT.ordinal,
            headerTitle = context.getString(R.string.wp_onboarding_two_factor),
            headerImage = R.drawable.computer_and_phone_with_lock,
            bodyCaption = context.getString(R.string.wp_onboarding_two_factor_title),
            bodyContent = context.getString(R.string.wp_onboarding_two_factor_content),
            bodyLinkAction = fallbackNavigatorIntent,
            debugContent = getDebugContent(linkText, fallbackNavigatorIntent),
            positiveButtonText = context.getString(R.string.wp_onboarding_two_factor_positive_button),
            negativeButtonText = context.getString(R.string.wp_onboarding_two_factor_negative_button),
            positiveButtonAction = enroll,
            negativeButtonAction = logout,
            negativeButtonPriority = ButtonPriority.SECONDARY,
            showCancelButton = true,
            systemBackButtonAction = back,
            showProgressIndicator = true,
            onboardingType = IOnboardingComponentAPI.OnboardingType.MIDLOGIN_ONBOARDING,
            onboardingSteps = _midLoginOnboardingSteps.map { it.ordinal },
        )
        OnboardingScreen(details = fpuOnboardingDetails)
    }

    override fun getOrgTermsConditionsActivityIntent(context: Context): Intent {
        // The target activity can read the step list under the progress-dots key.
        return Intent(context, OrgTermsConditionsView::class.java).apply {
            // The list is stored as the extra at the moment the intent is built. Later calls to
            // updateMidLoginOnboardingSteps do not change an intent that already exists. The same
            // key is used by the push notification and secondary login getters.
            putExtra(
                "IOnboardingComponentAPI#EXTRA_MID_LOGIN_PROGRESS_DOTS",
                _midLoginOnboardingSteps
            )
        }
    }

    override fun getPreLoginActivityIntent(context: Context): Intent {
        // Unlike the other intent getters, this one attaches no step list.
        return Intent(context, PreLoginActivity::class.java)
    }

    override fun getPushNotificationSetupActivityIntent(context: Context): Intent {
        return Intent(context, PushNotificationSetUpView::class.java).apply {
            putExtra(
                "IOnboardingComponentAPI#EXTRA_MID_LOGIN_PROGRESS_DOTS",
                _midLoginOnboardingSteps
            )
        }
    }

    override fun getSecondaryLoginSetupActivityIntent(context: Context): Intent {
        return Intent(context, SecondaryLoginSetupView::class.java).apply {
            putExtra(
                "IOnboardingComponentAPI#EXTRA_MID_LOGIN_PROGRESS_DOTS",
                _midLoginOnboardingSteps
            )
        }
    }

    override fun hideOnboardingLoadingIndicator(context: Context) {
        // Showing and hiding both go through the same
        // BiometricOnboardingUtil.OnboardingUtilInstance.
        BiometricOnboardingUtil.OnboardingUtilInstance.hideLoadingIndicator(context)
    }

    override fun showOnboardingLoadingIndicator(context: Context) {
        BiometricOnboardingUtil.OnboardingUtilInstance.showLoadingIndicator(context)
    }

    override fun updateMidLoginOnboardingSteps(steps: ArrayList<IOnboardingComponentAPI.MidLoginOnboardingStep>) {
        // This replaces the reference. Screens composed earlier keep the ordinals they already
        // copied, and intents built earlier keep their extra.
        _midLoginOnboardingSteps = steps
    }
}
