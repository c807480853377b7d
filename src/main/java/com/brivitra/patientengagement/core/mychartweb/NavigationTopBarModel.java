/*
 * Declares the six server calls that a MyChart web page can start with, in two sets of three: a
 * login token and a direct page address, each for a user alone, a patient or an encounter. The
 * only implementation shown (WebServiceApiProvider) builds each call without running it. The
 * caller attaches its listeners and runs it.
 */
package com.brivitra.patientengagement.core.mychartweb;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.webservice.WebServiceCall;

import java.util.List;

/**
 * The web session's calls to the server: a login token for a MyChart page, and the direct address
 * of a page, each for the user alone, a patient they act for, or an encounter.
 */
public interface NavigationTopBarModel {
    /**
     * Takes a UserContext only, so no PatientIndex or EncounterID is sent.
     */
    WebServiceCall<GetLoginTokenResponse> getLoginTokenForNPP(UserContext userContext, String mode, List<Parameter> parameters,
                                                              String accessType, String serviceName, boolean isProxy,
                                                              String organizationId, boolean isPayviderPayer);

    /**
     * A PatientContext is passed where the builders take a UserContext, so it is a kind of
     * UserContext. The implementation adds a PatientIndex when the patient has one.
     */
    WebServiceCall<GetLoginTokenResponse> getLoginTokenForPatient(PatientContext patientContext, String mode, List<Parameter> parameters,
                                                                  String accessType, String serviceName, boolean isProxy,
                                                                  String organizationId, boolean isPayviderPayer);

    /**
     * Adds the patient's index and the encounter's identifier.
     */
    WebServiceCall<GetLoginTokenResponse> getLoginTokenForEncounter(EncounterContext encounterContext, String mode, List<Parameter> parameters,
                                                                    String accessType, String serviceName, boolean isProxy,
                                                                    String organizationId, boolean isPayviderPayer);

    /**
     * Takes no isProxy, organizationId or isPayviderPayer. Note that serviceName comes before
     * accessType here, the reverse of the token calls, and both are Strings, so swapping them
     * still compiles.
     */
    WebServiceCall<GetMyChartUrlResponse> requestMyChartUrlForUser(UserContext userContext, String mode, String serviceName,
                                                                   String accessType, List<Parameter> parameters);

    /**
     * Same extra values as the patient token call.
     */
    WebServiceCall<GetMyChartUrlResponse> requestMyChartUrlForPatient(PatientContext patientContext, String mode, String serviceName,
                                                                      String accessType, List<Parameter> parameters);

    /**
     * Same extra values as the encounter token call.
     */
    WebServiceCall<GetMyChartUrlResponse> requestMyChartUrlForEncounter(EncounterContext encounterContext, String mode, String serviceName,
                                                                        String accessType, List<Parameter> parameters);
}
