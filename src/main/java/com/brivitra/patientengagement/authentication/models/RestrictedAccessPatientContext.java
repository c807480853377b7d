package com.brivitra.patientengagement.authentication.models;

import com.brivitra.patientengagement.authentication.utilities.RestrictedAccessSessionManager;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.Patient;
import com.brivitra.patientengagement.core.session.PatientContext;

/**
 * The patient context of a restricted access session: its organization, user and patient are the
 * ones the restricted access session holds, not the signed-in session's.
 */
public class RestrictedAccessPatientContext extends PatientContext {

    public RestrictedAccessPatientContext(String orgIdentifier, String userIdentifier, String patientIdentifier) {
        super(orgIdentifier, userIdentifier, patientIdentifier);
    }

    @Override
    public IPEOrganization getOrganization() {
        return RestrictedAccessSessionManager.getInstance().getOrganization();
    }

    @Override
    public RestrictedAccessUser getUser() {
        return RestrictedAccessSessionManager.getInstance().getUser();
    }

    @Override
    public Patient getPatient() {
        return RestrictedAccessSessionManager.getInstance().getRestrictedPatient();
    }
}
