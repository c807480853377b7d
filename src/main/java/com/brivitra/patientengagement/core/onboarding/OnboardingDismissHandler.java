package com.brivitra.patientengagement.core.onboarding;

/**
 * Closes the onboarding pages.
 */
public interface OnboardingDismissHandler {

    /**
     * @param userCompletedOnboarding whether the user went through to the end
     */
    void dismissPager(boolean userCompletedOnboarding);
}
