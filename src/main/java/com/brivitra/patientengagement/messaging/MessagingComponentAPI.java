package com.brivitra.patientengagement.messaging;

import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.IMessagingComponentAPI;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SupportedFeature;

/**
 * The messages component, registered under ComponentAPIKey.Messages when the library starts.
 */
public class MessagingComponentAPI implements IMessagingComponentAPI {

    /**
     * A missing patient or organization is NOT_AUTHENTICATED; an organization without the
     * mobile-optimized messages is MISSING_SERVER_UPDATE.
     */
    @Override
    public ComponentAccessResult hasAccessForMOMessages(PatientContext patientContext) {
        if (patientContext == null || patientContext.getPatient() == null || patientContext.getOrganization() == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }
        if (!patientContext.getOrganization().isFeatureAvailable(SupportedFeature.MO_MESSAGES)) {
            return ComponentAccessResult.MISSING_SERVER_UPDATE;
        }
        return ComponentAccessResult.ACCESS_ALLOWED;
    }
}
