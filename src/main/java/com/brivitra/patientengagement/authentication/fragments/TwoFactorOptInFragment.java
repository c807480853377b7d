package com.brivitra.patientengagement.authentication.fragments;

import com.brivitra.patientengagement.authentication.enums.TwoFactorWorkflow;
import com.brivitra.patientengagement.authentication.models.TwoFactorInformation;
import com.brivitra.patientengagement.core.session.UserContext;

/**
 * Turning two-factor authentication on or off from the account settings: the verification screen
 * for the opt-in or opt-out workflow.
 */
public class TwoFactorOptInFragment extends TwoFactorEnrollmentFragment {

    public static TwoFactorOptInFragment newInstance(UserContext userContext, TwoFactorInformation twoFactorInformation, TwoFactorWorkflow workflow) {
        return newInstance(new TwoFactorOptInFragment(), userContext, twoFactorInformation, workflow);
    }
}
