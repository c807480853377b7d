package com.brivitra.patientengagement.happeningsoon;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.HappeningSoonComponent;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.happeningsoon.fragments.HappeningSoonFragmentFactory;
import com.brivitra.patientengagement.happeningsoon.inpatient.InpatientEventProvider;

/**
 * Happening Soon implementation of the {@link HappeningSoonComponent}.
 */
public class HappeningSoonComponentAPI implements HappeningSoonComponent {

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public Fragment getHappeningSoonTimelineWidgetteFragment(@Nullable EncounterContext context) {
        // A null context fails this check with UNKNOWN_ERROR, so the provider and fragment below
        // are only built for a non-null context with a patient and an organization.
        if (hasAccessForHappeningSoon(context) != ComponentAccessResult.ACCESS_ALLOWED) {
            return null;
        }
        InpatientEventProvider eventProvider = new InpatientEventProvider(context);
        return HappeningSoonFragmentFactory.createTimelineWidgetFragment(context, eventProvider);
    }

    /**
     * Determines whether the user has access for Happening Soon.
     * @param encounterContext The {@link EncounterContext} to check access for.
     * @return {@link ComponentAccessResult#ACCESS_ALLOWED} if the user has access for Happening Soon; otherwise,
     * the specific {@link ComponentAccessResult} for why the user does not have access for Happening Soon for the given {@link EncounterContext}.
     */
    @Override
    public ComponentAccessResult hasAccessForHappeningSoon(@Nullable EncounterContext encounterContext) {
        // Checks run in a fixed order and the first failure wins. A context with no patient and no
        // organization reports NOT_AUTHENTICATED, not a security or server result.
        if (encounterContext == null) {
            return ComponentAccessResult.UNKNOWN_ERROR;
        } else {
            Person patient = encounterContext.getPatient();
            IPEOrganization organization = encounterContext.getOrganization();

            if (patient == null) {
                return ComponentAccessResult.NOT_AUTHENTICATED;  // No patient available, return NOT_AUTHENTICATED
            } else if (organization == null) {
                return ComponentAccessResult.NOT_AUTHENTICATED;  // Organization unavailable, return NOT_AUTHENTICATED
            } else if (patient.hasSecurityPoint("DENYBEDSIDESCHEDULE")) {  // Patient has the DENYBEDSIDESCHEDULE security point which blocks them from seeing HappeningSoon events
                return ComponentAccessResult.MISSING_SECURITY;  // Patient has the DENYBEDSIDESCHEDULE security point, return MISSING_SECURITY
            } else if (!organization.isFeatureAvailable(SupportedFeature.HAPPENING_SOON)) {  // Server doesn't support Happening Soon
                return ComponentAccessResult.MISSING_SERVER_UPDATE;  // Server doesn't support Happening Soon, return MISSING_SERVER_UPDATE
            } else {
                return ComponentAccessResult.ACCESS_ALLOWED;  // User has access for Happening Soon, return ACCESS_ALLOWED
            }
        }
    }
}
