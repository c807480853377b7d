package com.brivitra.patientengagement.core.onboarding;

/**
 * Told when the onboarding pages close.
 */
public interface OnboardingViewListener {

    /**
     * @param userCompletedOnboarding whether the user went through to the end
     */
    void onboardingDismissed(boolean userCompletedOnboarding);
}
