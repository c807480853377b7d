/*
 * Exposes the medications component to the rest of the app. It builds the encounter-specific
 * medications fragment and answers two access checks. Each check tests its conditions in a fixed
 * order and returns the result for the first one that fails. A missing context, patient or
 * organization gives NOT_AUTHENTICATED, and a security-point failure comes next.
 */
package com.brivitra.patientengagement.medications;

import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.IMedicationsComponentAPI;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.medications.fragments.EncounterSpecificMedicationsFragment;

public class MedicationsComponentAPI implements IMedicationsComponentAPI {
    /**
     * Returns the parent fragment for encounter-specific medications,
     * or null when there is no encounter or patient.
     */
    @Override
    public Fragment getEncounterSpecificMedicationsParentFragment(EncounterContext encounterContext, String chaseEndpoint) {
        // Unlike the access check below, the organization is not required here, so a fragment is
        // built for an encounter whose organization is null.
        if(encounterContext == null || encounterContext.getPatient() == null) {
            return null;
        }
        return EncounterSpecificMedicationsFragment.newInstance(encounterContext, chaseEndpoint);
    }

    @Override
    public ComponentAccessResult hasAccessForEncounterSpecificMedications(EncounterContext encounterContext) {
        // The order decides the result. For example, a patient with the deny security point at an
        // organization that lacks the feature gets MISSING_SECURITY, because the security check
        // runs first.
        if (encounterContext == null || encounterContext.getPatient() == null || encounterContext.getOrganization() == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }else if (encounterContext.getPatient().hasSecurityPoint("DENYMyChartNowMedications")) {
            return ComponentAccessResult.MISSING_SECURITY;
        } else if (!encounterContext.getOrganization().isFeatureAvailable(SupportedFeature.ENCOUNTERSPECIFIC_MEDICATIONS)) {
            return ComponentAccessResult.MISSING_SERVER_UPDATE;
        } else {
            return ComponentAccessResult.ACCESS_ALLOWED;
        }
    }

    @Override
    public ComponentAccessResult hasAccessForOutpatientMedications(PatientContext patientContext) {
        if(patientContext == null || patientContext.getPatient() == null || patientContext.getOrganization() == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }else if (!patientContext.getPatient().hasSecurityPoint("MEDSREVIEW")) {
            return ComponentAccessResult.MISSING_SECURITY;
        } else {
            return ComponentAccessResult.ACCESS_ALLOWED;
        }
    }

}
