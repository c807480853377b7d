/*
 * Builds the requestShareToken web request for the patient context's organization but does not run
 * it. The request carries the patient index when the patient is indexed, and the reason for the
 * share. The one shared instance holds no state.
 */
package com.brivitra.patientengagement.shareeverywhere;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.session.IndexedPatient;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.utilities.WebServiceClient;
import com.brivitra.patientengagement.core.webservice.WebRequest;

/**
 * Asks the organization's server for a share token: a code that lets someone outside the
 * organization see the patient's record for a while.
 */
public final class ShareTokenService {

    private static final ShareTokenService INSTANCE = new ShareTokenService();

    private ShareTokenService() {
    }

    public static ShareTokenService getInstance() {
        return INSTANCE;
    }

    /**
     * The caller sets the listeners and runs the returned call; its response parses into
     * ShareTokenResponse.
     */
    public WebRequest<ShareTokenResponse> requestToken(@NonNull PatientContext patientContext, String reason) {
        WebRequest<ShareTokenResponse> call = WebServiceClient.createCall(patientContext,
                "shareeverywhere/requestShareToken", ShareTokenResponse.class);
        if (patientContext.getPatient() instanceof IndexedPatient) {
            call.addParameter("PatientIndex", Integer.toString(((IndexedPatient) patientContext.getPatient()).getPatientIndex()));
        }
        // A null reason is sent as an empty string, so Reason is always present.
        call.addParameter("Reason", reason == null ? "" : reason);
        return call;
    }
}
