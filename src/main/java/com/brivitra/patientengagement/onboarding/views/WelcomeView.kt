/*
 * Shows the pre-login welcome page as one OnboardingScreen step with a fixed title and continue
 * button, and no progress dots.
 */
package com.brivitra.patientengagement.onboarding.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brivitra.patientengagement.core.component.IOnboardingComponentAPI
import com.brivitra.patientengagement.onboarding.R

/**
 * The pre-login onboarding's welcome page: its title and a continue button that calls
 * [onContinueClicked].
 */
@Composable
fun WelcomeView(onContinueClicked: () -> Unit) {
    // The step id is the WELCOME entry's ordinal, so reordering PreLoginOnboardingStep changes the
    // id this page reports.
    OnboardingScreen(
        details = IOnboardingComponentAPI.OnboardingDetails(
            onboardingStepID = IOnboardingComponentAPI.PreLoginOnboardingStep.WELCOME.ordinal,
            headerTitle = stringResource(R.string.wp_onboarding_welcome_title),
            positiveButtonText = stringResource(R.string.wp_core_generic_continue),
            positiveButtonAction = onContinueClicked,
            showProgressIndicator = false,
            onboardingType = IOnboardingComponentAPI.OnboardingType.PRELOGIN_ONBOARDING
        )
    )
}
