/*
 * Request body for updating a subscription, carrying an email address and a properties list. The
 * constructor rejects null arguments and wraps the single properties object in a one-element list.
 * The setters afterwards accept any value, null included.
 */
package org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.requestbody;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateSubscriptionRequestBodyObject {

    public String emailAddress;
    public List<SubscriptionPropertiesRequestObject> subscriptionProperties;

    public UpdateSubscriptionRequestBodyObject(String emailAddress, SubscriptionPropertiesRequestObject subscriptionPropertiesRequestObject) {
        Intrinsics.checkParameterIsNotNull(emailAddress, "emailAddress");
        Intrinsics.checkParameterIsNotNull(subscriptionPropertiesRequestObject, "subscriptionPropertiesRequestObject");
        this.emailAddress = emailAddress;

        // As in the subscribe body, this is Kotlin's read-only single-element list, so callers
        // must replace it through setSubscriptionProperties rather than add to it.
        List<SubscriptionPropertiesRequestObject> subscriptionPropertiesList = CollectionsKt.listOf(subscriptionPropertiesRequestObject);
        this.subscriptionProperties = subscriptionPropertiesList;

    }

    public final String getEmailAddress() {
        return this.emailAddress;
    }

    public final List<SubscriptionPropertiesRequestObject> getSubscriptionProperties() {
        return this.subscriptionProperties;
    }


    public final void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public final void setSubscriptionProperties(List<SubscriptionPropertiesRequestObject> subscriptionProperties) {
        this.subscriptionProperties = subscriptionProperties;
    }
}
