/*
 * Immutable name/value pair used as one entry of a subscription request's properties list; the
 * constructor rejects a null name or value, and the final fields keep both fixed after that.
 */
package org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.requestbody;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPropertiesRequestObject {

    public final String name;
    public final String value;

    public SubscriptionPropertiesRequestObject(String dateName, String dateValue) {
        Intrinsics.checkParameterIsNotNull(dateName, "dateName");
        Intrinsics.checkParameterIsNotNull(dateValue, "dateValue");
        this.name = dateName;
        this.value = dateValue;
    }

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }
}
