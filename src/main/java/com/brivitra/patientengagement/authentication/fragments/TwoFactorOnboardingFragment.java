package com.brivitra.patientengagement.authentication.fragments;

import com.brivitra.patientengagement.authentication.enums.TwoFactorWorkflow;
import com.brivitra.patientengagement.authentication.models.TwoFactorInformation;
import com.brivitra.patientengagement.core.session.UserContext;

/**
 * The onboarding step that offers two-factor authentication: the verification screen for the
 * workflow; without the user's two-factor information it loads it first.
 */
public class TwoFactorOnboardingFragment extends TwoFactorEnrollmentFragment {

    public static TwoFactorOnboardingFragment newInstance(UserContext userContext, TwoFactorWorkflow workflow, TwoFactorInformation twoFactorInformation) {
        return newInstance(new TwoFactorOnboardingFragment(), userContext, twoFactorInformation, workflow);
    }
}
