package com.brivitra.patientengagement.core.onboarding;

/**
 * Told when the user taps one of the onboarding navigation control's buttons.
 */
public interface NavigationControlListener {

    void backTapped();

    void nextTapped();

    void actionTapped();

    void playTapped();
}
