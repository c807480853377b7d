/*
 * Request body for a subscribe call. The constructor checks that every argument is non-null and
 * stores the campaign id, email and member. It wraps the single properties object in a one-element
 * list, so a new instance always carries exactly one property. The public fields and setters let
 * callers replace any value afterwards, including with null or a longer list.
 */
package org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.requestbody;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SubscribeRequestBodyObject {
    public String campaignId;
    public String emailAddress;
    public MemberRequestObject member;
    public List<SubscriptionPropertiesRequestObject> subscriptionProperties;

    public SubscribeRequestBodyObject(String campaignId, String emailAddress, MemberRequestObject memberObject,
                                      SubscriptionPropertiesRequestObject subscriptionPropertiesRequestObject) {
        // Each Kotlin null check throws when its argument is null and names the parameter given in
        // the string, so nothing is assigned unless all four pass.
        Intrinsics.checkParameterIsNotNull(campaignId, "campaignId");
        Intrinsics.checkParameterIsNotNull(emailAddress, "emailAddress");
        Intrinsics.checkParameterIsNotNull(memberObject, "memberObject");

        Intrinsics.checkParameterIsNotNull(subscriptionPropertiesRequestObject, "subscriptionPropertiesRequestObject");
        this.campaignId = campaignId;
        this.emailAddress = emailAddress;
        this.member = memberObject;

        // Kotlin's single-element listOf returns a read-only list, so adding to
        // getSubscriptionProperties() fails; use setSubscriptionProperties to pass a different
        // list.
        List<SubscriptionPropertiesRequestObject> subscriptionPropertiesList = CollectionsKt.listOf(subscriptionPropertiesRequestObject);
        this.subscriptionProperties = subscriptionPropertiesList;
    }

    public final String getCampaignId() {
        return this.campaignId;
    }

    public final String getEmailAddress() {
        return this.emailAddress;
    }

    public final MemberRequestObject getMember() {
        return this.member;
    }

    public final List<SubscriptionPropertiesRequestObject> getSubscriptionProperties() {
        return this.subscriptionProperties;
    }

    /**
     * Unlike the constructor, the setters do no null checks, so a field can become null after
     * construction.
     */
    public final void setCampaignId( String campaignId) {
        this.campaignId = campaignId;
    }

    public final void setEmailAddress( String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public final void setMember( MemberRequestObject member) {
        this.member = member;
    }

    public final void setSubscriptionProperties( List<SubscriptionPropertiesRequestObject> subscriptionProperties) {
        this.subscriptionProperties = subscriptionProperties;
    }
}
