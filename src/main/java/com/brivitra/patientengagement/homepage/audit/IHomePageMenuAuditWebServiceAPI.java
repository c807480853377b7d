package com.brivitra.patientengagement.homepage.audit;

import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.webservice.WebServiceCall;

/**
 * Class containing all menu auditing web service calls
 */
public interface IHomePageMenuAuditWebServiceAPI {

    /**
     * @param mContext    The user context for the patient or proxy.
     * @param deviceSource the source of the devices
     * @param auditEvents the events that are being audited
     */
    WebServiceCall<HomePageMenuAuditResponse> auditMenuActions(UserContext mContext, String deviceSource, HomePageMenuAuditEvent[] auditEvents);
}
