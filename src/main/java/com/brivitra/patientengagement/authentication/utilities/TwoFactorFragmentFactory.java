/*
 * Picks the first screen of a two-factor workflow: every workflow gets the enrollment fragment,
 * built from the user context, the two-factor information and the workflow.
 */
package com.brivitra.patientengagement.authentication.utilities;

import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.authentication.enums.TwoFactorWorkflow;
import com.brivitra.patientengagement.authentication.fragments.TwoFactorEnrollmentFragment;
import com.brivitra.patientengagement.authentication.models.TwoFactorInformation;
import com.brivitra.patientengagement.core.session.UserContext;

/**
 * The first screen of a two-factor workflow: the verification screen for that workflow.
 */
public class TwoFactorFragmentFactory {

    /**
     * The constructor is private, so only the static method is used.
     */
    private TwoFactorFragmentFactory() {
    }

    public static Fragment createFragment(UserContext userContext, TwoFactorWorkflow workflow, TwoFactorInformation twoFactorInformation) {
        return TwoFactorEnrollmentFragment.newInstance(userContext, twoFactorInformation, workflow);
    }
}
