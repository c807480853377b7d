/*
 * Holds one name/value property of a campaign subscription, with a group id and a boxed Boolean
 * readonly flag, keyed for Gson. SubscriptionsList and SubscriptionDataObject hold lists of these.
 */
package org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SubscriptionProperty {
    @SerializedName("groupId")
    public final String groupId;
    @SerializedName("name")
    public final String name;
    /**
     * This is boxed, so it can be null when the primary constructor receives null, and unboxing a
     * null throws NullPointerException, so check it before using it as a boolean.
     */
    @SerializedName("readonly")
    public final Boolean readonly;
    @SerializedName("value")
    public final String value;

    public SubscriptionProperty(String groupId, String name, Boolean readonly, String value) {
        this.groupId = groupId;
        this.name = name;
        this.readonly = readonly;
        this.value = value;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final String getName() {
        return this.name;
    }

    public final Boolean getReadonly() {
        return this.readonly;
    }

    public final String getValue() {
        return this.value;
    }

    // Default-argument constructor: each set bit in mask selects the default for that parameter.
    public SubscriptionProperty(String groupId, String name, Boolean readonly, String value, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : groupId, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? Boolean.valueOf(false) : readonly,
                (mask & 8) != 0 ? "" : value);
    }

    public SubscriptionProperty() {
        // Mask 15 sets all four bits, so groupId, name and value become "" and readonly becomes
        // false.
        this(null, null, null, null, 15, null);
    }

}
