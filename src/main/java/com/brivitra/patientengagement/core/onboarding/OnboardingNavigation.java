package com.brivitra.patientengagement.core.onboarding;

/**
 * Moves through the onboarding pages: back, on, or out of them.
 */
public interface OnboardingNavigation {

    void back();

    void next();

    void skipTapped();
}
