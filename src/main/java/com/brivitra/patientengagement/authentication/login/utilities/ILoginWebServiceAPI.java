package com.brivitra.patientengagement.authentication.login.utilities;

import com.brivitra.patientengagement.authentication.login.models.GetOIDCFederatedLogoutResponse;
import com.brivitra.patientengagement.authentication.login.models.GetPatientAccessesResponse;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.webservice.WebServiceCall;

/**
 * Each method only builds and configures a WebServiceCall. None of them sends it.
 */
public interface ILoginWebServiceAPI {

    /**
     * Targets the "_2024" versioned endpoint. A null userContext falls back to the global service
     * URL.
     */
    WebServiceCall<GetOIDCFederatedLogoutResponse> getFederatedOIDCLogout(UserContext userContext);

    /**
     * Targets the "_2023" versioned endpoint and takes no extra parameters.
     */
    WebServiceCall<GetPatientAccessesResponse> getFullyFeaturedPatientAccesses(UserContext userContext);

    /**
     * Gets patient accesses.
     *
     * @param userContext         userContext
     * @param useBlobResourceTicket determines whether a second request for the resourceTicket will be made.
     * @param getRemoteSubjects determines whether remote subjects will be fetched in the response.
     * @return request
     */
    WebServiceCall<GetPatientAccessesResponse> getPatientAccesses(UserContext userContext, boolean useBlobResourceTicket, boolean getRemoteSubjects);
}
