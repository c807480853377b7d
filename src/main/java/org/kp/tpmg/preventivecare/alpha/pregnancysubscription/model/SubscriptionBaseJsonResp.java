/*
 * Models a response body with a status code, a message, a PregnancySubscriptionObject and a single
 * SubscriptionsList under "subscription". SubscriptionBaseJsonRespRoot wraps it under "response".
 * All four fields are final and have getters only.
 */
package org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SubscriptionBaseJsonResp {
    @SerializedName("message")
    public final String message;
    @SerializedName("pregnancySubscription")
    public final PregnancySubscriptionObject pregnancySubscription;
    @SerializedName("statusCode")
    public final String statusCode;
    @SerializedName("subscription")
    public final SubscriptionsList subscription;

    /**
     * Parameters come in the order statusCode, message, then the two objects, and none of them is
     * null-checked.
     */
    public SubscriptionBaseJsonResp(String statusCode, String message, PregnancySubscriptionObject pregnancySubscription, SubscriptionsList subscription) {
        this.statusCode = statusCode;
        this.message = message;
        this.pregnancySubscription = pregnancySubscription;
        this.subscription = subscription;
    }

    public final String getMessage() {
        return this.message;
    }

    public final PregnancySubscriptionObject getPregnancySubscription() {
        return this.pregnancySubscription;
    }

    public final String getStatusCode() {
        return this.statusCode;
    }

    public final SubscriptionsList getSubscription() {
        return this.subscription;
    }

    // Default-argument constructor: each set bit in mask selects the default for that parameter.
    public SubscriptionBaseJsonResp(String statusCode, String message, PregnancySubscriptionObject pregnancySubscription, SubscriptionsList subscription,
            int mask, DefaultConstructorMarker marker) {
        // Only bits 1 and 2 are tested, so the two object arguments pass through unchanged and may
        // be null whatever the mask. For example, mask 3 with both objects null yields "", "",
        // null, null.
        this((mask & 1) != 0 ? "" : statusCode, (mask & 2) != 0 ? "" : message, pregnancySubscription, subscription);
    }

}
