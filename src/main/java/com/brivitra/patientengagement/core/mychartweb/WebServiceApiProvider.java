/*
 * One shared Api turns each NavigationTopBarModel method into a call. A base builder sets the
 * common values, then patient and encounter variants add their extra values to that same call.
 * PatientContext is a kind of UserContext, and EncounterContext a kind of PatientContext, which is
 * what lets the narrower contexts reach the base builders.
 */
package com.brivitra.patientengagement.core.mychartweb;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IndexedPatient;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.WebServiceClient;
import com.brivitra.patientengagement.core.webservice.WebServiceCall;

import java.util.List;

/**
 * Makes the web session's calls (GetLoginToken, GetMyChartUrl) as JSON calls under the user's
 * Interconnect address. A call for a patient names the patient by their index among the user's
 * patients (the key the audit entries use), a call for an encounter also names the encounter.
 */
public final class WebServiceApiProvider {

    /**
     * Created on first use and read or written only inside the synchronized getApi.
     */
    private static NavigationTopBarModel _api;

    private WebServiceApiProvider() {
    }

    /**
     * The lock makes threads that call it together get the same single instance.
     */
    public static synchronized NavigationTopBarModel getApi() {
        if (_api == null) {
            _api = new Api();
        }
        return _api;
    }

    private static final class Api implements NavigationTopBarModel {

        @Override
        public WebServiceCall<GetLoginTokenResponse> getLoginTokenForNPP(UserContext userContext, String mode, List<Parameter> parameters,
                                                                         String accessType, String serviceName, boolean isProxy,
                                                                         String organizationId, boolean isPayviderPayer) {
            // The user-only variant adds nothing to the base call.
            return loginTokenCall(userContext, mode, parameters, accessType, serviceName, isProxy, organizationId, isPayviderPayer);
        }

        @Override
        public WebServiceCall<GetLoginTokenResponse> getLoginTokenForPatient(PatientContext patientContext, String mode, List<Parameter> parameters,
                                                                             String accessType, String serviceName, boolean isProxy,
                                                                             String organizationId, boolean isPayviderPayer) {
            // Builds the base call for the patient's context, then adds the patient's index to it.
            return addPatient(loginTokenCall(patientContext, mode, parameters, accessType, serviceName, isProxy, organizationId, isPayviderPayer),
                    patientContext);
        }

        @Override
        public WebServiceCall<GetLoginTokenResponse> getLoginTokenForEncounter(EncounterContext encounterContext, String mode, List<Parameter> parameters,
                                                                               String accessType, String serviceName, boolean isProxy,
                                                                               String organizationId, boolean isPayviderPayer) {
            // addEncounter adds both the patient's index and the encounter's identifier.
            return addEncounter(loginTokenCall(encounterContext, mode, parameters, accessType, serviceName, isProxy, organizationId, isPayviderPayer),
                    encounterContext);
        }

        @Override
        public WebServiceCall<GetMyChartUrlResponse> requestMyChartUrlForUser(UserContext userContext, String mode, String serviceName,
                                                                              String accessType, List<Parameter> parameters) {
            // The user-only variant adds nothing to the base call.
            return myChartUrlCall(userContext, mode, serviceName, accessType, parameters);
        }

        @Override
        public WebServiceCall<GetMyChartUrlResponse> requestMyChartUrlForPatient(PatientContext patientContext, String mode, String serviceName,
                                                                                 String accessType, List<Parameter> parameters) {
            // Same layering as the patient token call, on the GetMyChartUrl call.
            return addPatient(myChartUrlCall(patientContext, mode, serviceName, accessType, parameters), patientContext);
        }

        @Override
        public WebServiceCall<GetMyChartUrlResponse> requestMyChartUrlForEncounter(EncounterContext encounterContext, String mode, String serviceName,
                                                                                   String accessType, List<Parameter> parameters) {
            // Same layering as the encounter token call, on the GetMyChartUrl call.
            return addEncounter(myChartUrlCall(encounterContext, mode, serviceName, accessType, parameters), encounterContext);
        }

        /**
         * Shared by all three token variants. Every one of its eight values is always sent,
         * whatever context the call is for.
         */
        private static WebServiceCall<GetLoginTokenResponse> loginTokenCall(UserContext userContext, String mode, List<Parameter> parameters,
                                                                            String accessType, String serviceName, boolean isProxy,
                                                                            String organizationId, boolean isPayviderPayer) {
            // The whole Parameter list goes as one value. The flags go as booleans, unlike
            // PatientIndex, which is added as a string.
            return WebServiceClient.createCall(userContext, "GetLoginToken", GetLoginTokenResponse.class)
                    .addParameter("Mode", mode)
                    .addParameter("Parameters", parameters)
                    .addParameter("AccessType", accessType)
                    .addParameter("ServiceName", serviceName)
                    .addParameter("IsProxy", isProxy)
                    .addParameter("OrganizationID", organizationId)
                    .addParameter("IsPayviderPayer", isPayviderPayer);
        }

        /**
         * Shared by all three address variants. It sends four values and no proxy, organization or
         * payer flag.
         */
        private static WebServiceCall<GetMyChartUrlResponse> myChartUrlCall(UserContext userContext, String mode, String serviceName,
                                                                            String accessType, List<Parameter> parameters) {
            return WebServiceClient.createCall(userContext, "GetMyChartUrl", GetMyChartUrlResponse.class)
                    .addParameter("Mode", mode)
                    .addParameter("ServiceName", serviceName)
                    .addParameter("AccessType", accessType)
                    .addParameter("Parameters", parameters);
        }

        /**
         * Returns the same call object it was given, so callers can use either reference.
         */
        private static <T> WebServiceCall<T> addPatient(WebServiceCall<T> call, PatientContext patientContext) {
            // Only an IndexedPatient has an index. For any other patient the call goes without
            // PatientIndex and is still returned, with no error.
            if (patientContext.getPatient() instanceof IndexedPatient) {
                // The index is sent as text; for example, index 2 becomes "2".
                call.addParameter("PatientIndex", Integer.toString(((IndexedPatient) patientContext.getPatient()).getPatientIndex()));
            }
            return call;
        }

        /**
         * Returns the same call object it was given.
         */
        private static <T> WebServiceCall<T> addEncounter(WebServiceCall<T> call, EncounterContext encounterContext) {
            // The patient's index is added first, so an encounter call with an indexed patient
            // carries both PatientIndex and EncounterID.
            addPatient(call, encounterContext);
            // With no encounter, only the patient's index, if any, is added.
            if (encounterContext.getEncounter() != null) {
                // getEncounter() is called a second time here, so it must return the same
                // encounter that the null check just saw.
                call.addParameter("EncounterID", encounterContext.getEncounter().getIdentifier());
            }
            return call;
        }
    }
}
