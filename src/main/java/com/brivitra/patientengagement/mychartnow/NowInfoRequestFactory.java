/*
 * Builds, but does not run, the request for a patient's stay information; callers get back a
 * configured WebRequest and start it themselves. One instance is created lazily and then shared,
 * and the synchronized getter stops two threads from each creating one.
 */
package com.brivitra.patientengagement.mychartnow;

import com.brivitra.patientengagement.core.session.IndexedPatient;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.utilities.WebServiceClient;
import com.brivitra.patientengagement.core.webservice.WebRequest;
import com.brivitra.patientengagement.mychartnow.models.NowInfo;

/**
 * Makes the request for a patient's MyChart Now information (the current stay with its
 * activities, and the onboarding message) from the organization's server.
 */
public class NowInfoRequestFactory {
    private static NowInfoRequestFactory _instance;

    public static synchronized NowInfoRequestFactory getInstance() {
        if (_instance == null) {
            _instance = new NowInfoRequestFactory();
        }
        return _instance;
    }

    /**
     * The isThreaded flag passes straight to the request, and PatientIndex is added only for an
     * indexed patient.
     */
    public WebRequest<NowInfo> getNowInfo(PatientContext context, boolean isThreaded) {
        WebRequest<NowInfo> call = WebServiceClient.createCall(context, "mychartnow/getNowInfo", NowInfo.class);
        if (context.getPatient() instanceof IndexedPatient) {
            call.addParameter("PatientIndex", Integer.toString(((IndexedPatient) context.getPatient()).getPatientIndex()));
        }
        call.setIsThreaded(isThreaded);
        return call;
    }
}
