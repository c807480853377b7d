/*
 * Wraps a SubscriptionBaseJsonResp under the JSON key "response", forming the outer layer of that
 * reply shape.
 */
package org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SubscriptionBaseJsonRespRoot {
    @SerializedName("response")
    public final SubscriptionBaseJsonResp response;

    public SubscriptionBaseJsonRespRoot( SubscriptionBaseJsonResp  response) {
        this.response = response;
    }

    public final SubscriptionBaseJsonResp getResponse() {
        return this.response;
    }

    // Default-argument constructor: each set bit in mask selects the default for that parameter.
    public SubscriptionBaseJsonRespRoot(SubscriptionBaseJsonResp response, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : response);
    }

    public SubscriptionBaseJsonRespRoot() {
        // Mask 1 replaces the argument with null, so the no-argument constructor gives a root
        // whose response is null, and callers must check getResponse before using it.
        this(null, 1, null);
    }

}
