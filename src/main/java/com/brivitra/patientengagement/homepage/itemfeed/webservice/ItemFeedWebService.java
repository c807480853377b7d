package com.brivitra.patientengagement.homepage.itemfeed.webservice;

import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.WebServiceClient;
import com.brivitra.patientengagement.core.webservice.WebServiceCall;

/**
 * The home feed's calls to the server.
 */
public class ItemFeedWebService {
    private static ItemFeedWebService _instance;

    public static ItemFeedWebService getInstance() {
        if (_instance == null) {
            _instance = new ItemFeedWebService();
        }
        return _instance;
    }

    private ItemFeedWebService() {
    }

    /**
     * Tells the server that an action of a feed item was taken, for the user (or the patient they
     * act for) of the context.
     */
    public WebServiceCall<Object> auditFeedItem(UserContext userContext, AuditFeedItemRequest request) {
        WebServiceCall<Object> call = WebServiceClient.createCall(userContext, "homepage/auditfeeditem", Object.class);
        call.addParameter("TopicId", request.topicId);
        call.addParameter("OrganizationID", request.organizationId);
        call.addParameter("ActionId", request.actionId);
        call.addParameter("Identifier", request.itemIdentifier);
        call.addParameter("ActionAuditId", request.actionAuditId);
        call.addParameter("ActionAuditExtras", request.actionAuditExtras);
        return call;
    }
}
