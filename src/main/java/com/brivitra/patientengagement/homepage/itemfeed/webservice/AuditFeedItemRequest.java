package com.brivitra.patientengagement.homepage.itemfeed.webservice;

/**
 * What the server audits when a feed item's action is taken: the item (its topic and identifier),
 * the action, the organization the item came from (null for the user's own) and the item's audit
 * id and extras.
 */
public class AuditFeedItemRequest {
    public final int topicId;
    public final String organizationId;
    public final String actionId;
    public final String itemIdentifier;
    public final String actionAuditId;
    public final String actionAuditExtras;

    public AuditFeedItemRequest(int topicId, String organizationId, String actionId, String itemIdentifier, String actionAuditId, String actionAuditExtras) {
        this.topicId = topicId;
        this.organizationId = organizationId;
        this.actionId = actionId;
        this.itemIdentifier = itemIdentifier;
        this.actionAuditId = actionAuditId;
        this.actionAuditExtras = actionAuditExtras;
    }
}
