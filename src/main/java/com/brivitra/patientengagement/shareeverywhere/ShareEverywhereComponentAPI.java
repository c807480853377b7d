/*
 * Decides whether a patient context may use the share feature and builds its screen. The access
 * check runs its tests in a fixed order: first a patient and an organization must both exist, then
 * a denying security point counts, then the organization must report the feature; the first
 * failing test picks the result. The fragment factory returns null when there is no patient.
 */
package com.brivitra.patientengagement.shareeverywhere;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.ShareEverywhereComponent;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SupportedFeature;

public class ShareEverywhereComponentAPI implements ShareEverywhereComponent {

    @Override
    public Fragment getShareEverywhereFragment(@NonNull PatientContext patientContext) {
        if (patientContext != null && patientContext.getPatient() != null) {
            return ShareEverywhereFragment.getInstance(patientContext);
        }
        return null;
    }

    @Override
    public ComponentAccessResult hasAccessForShareEverywhere(@NonNull PatientContext patientContext) {
        if (patientContext == null || patientContext.getPatient() == null || patientContext.getOrganization() == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }
        // The security point is consulted only for proxy contexts, so a non-proxy patient holding
        // DENYSHAREEVERYWHERE still goes on to the feature check.
        boolean hasSecurityDeniedAccess = patientContext.isPatientProxy() && patientContext.getPatient().hasSecurityPoint("DENYSHAREEVERYWHERE");
        if (hasSecurityDeniedAccess) {
            return ComponentAccessResult.MISSING_SECURITY;
        }

        // Checked after security, so a denied proxy gets MISSING_SECURITY even when the server
        // also lacks the feature.
        boolean isShareEverywhereFeatureEnabled = patientContext.getOrganization().isFeatureAvailable(SupportedFeature.SHARE_EVERYWHERE);
        if (!isShareEverywhereFeatureEnabled) {
            return ComponentAccessResult.MISSING_SERVER_UPDATE;
        }

        return ComponentAccessResult.ACCESS_ALLOWED;
    }

}
