/*
 * Wraps a SubscriptionJsonObject under the JSON key "response". It has no no-argument constructor,
 * so each instance built in code needs an explicit response, which may be null.
 */
package org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model;

import com.google.gson.annotations.SerializedName;

public final class SubscriptionRootJsonObject {
    @SerializedName("response")
    public final SubscriptionJsonObject response;

    public SubscriptionRootJsonObject(SubscriptionJsonObject response) {
        this.response = response;
    }

    public final SubscriptionJsonObject getResponse() {
        return this.response;
    }

}
