package com.brivitra.patientengagement.core.inlineeducation;

import com.brivitra.patientengagement.core.model.WebUrl;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IndexedPatient;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.utilities.WebServiceClient;
import com.brivitra.patientengagement.core.webservice.WebRequest;

/**
 * The education article link of an item (a medication, a procedure, ...), asked of the
 * organization's server for a patient or for one of the patient's stays; the callers add the
 * item's context. The path is the library's guess: the first commit shows no server side.
 */
public final class InlineEducationServices {

    private static final InlineEducationServices INSTANCE = new InlineEducationServices();

    private InlineEducationServices() {
    }

    public static InlineEducationServices getApi() {
        return INSTANCE;
    }

    public WebRequest<WebUrl> getInlineEducationLinkPatientContext(PatientContext patientContext) {
        WebRequest<WebUrl> call = WebServiceClient.createCall(patientContext, "inlineeducation/getInlineEducationLink", WebUrl.class);
        if (patientContext.getPatient() instanceof IndexedPatient) {
            call.addParameter("PatientIndex", Integer.toString(((IndexedPatient) patientContext.getPatient()).getPatientIndex()));
        }
        return call;
    }

    public WebRequest<WebUrl> getInlineEducationLinkEncounterContext(EncounterContext encounterContext) {
        return getInlineEducationLinkPatientContext(encounterContext);
    }
}
