/*
 * Models a response body that can carry two groups of data. The first group is a status code, a
 * message, clinical data, a pregnancy subscription and a list of SubscriptionsList. The second is
 * an mrn, an email, pregnant and newBaby flags, and two typed subscription lists.
 * SubscriptionRootJsonObject wraps it under "response". Constructors set only the first five
 * fields, and the rest are filled by Gson during deserialization or by direct assignment,
 * otherwise staying null or false.
 */
package org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SubscriptionJsonObject {
    @SerializedName("clinicalData")
    public final PregnancyClinicalDataObject clinicalDataObject;
    @SerializedName("message")
    public final String message;
    @SerializedName("pregnancySubscription")
    public final PregnancySubscriptionObject pregnancySubscription;
    @SerializedName("statusCode")
    public String statusCode;
    @SerializedName("subscriptions")
    public final List<SubscriptionsList> subscriptions;

    /**
     * Parameters are stored without null checks.
     */
    public SubscriptionJsonObject(String statusCode, String message, PregnancyClinicalDataObject pregnancyClinicalDataObject, PregnancySubscriptionObject pregnancySubscription, List<SubscriptionsList> subscriptions) {
        this.statusCode = statusCode;
        this.message = message;
        this.clinicalDataObject = pregnancyClinicalDataObject;
        this.pregnancySubscription = pregnancySubscription;
        this.subscriptions = subscriptions;
    }

    public final PregnancyClinicalDataObject getClinicalDataObject() {
        return this.clinicalDataObject;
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

    public final List<SubscriptionsList> getSubscriptions() {
        return this.subscriptions;
    }

    public final void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    // Default-argument constructor: each set bit in mask selects the default for that parameter.
    public SubscriptionJsonObject(String statusCode, String message, PregnancyClinicalDataObject pregnancyClinicalDataObject,
            PregnancySubscriptionObject pregnancySubscription, List<SubscriptionsList> subscriptions, int mask, DefaultConstructorMarker marker) {
        // Only bits 1, 2 and 0x10 are tested, and bits 4 and 8 are ignored, so the clinical data
        // and pregnancy subscription arguments pass through and may be null. With mask 0x13,
        // statusCode and message become "" and subscriptions becomes an empty read-only list.
        this((mask & 1) != 0 ? "" : statusCode, (mask & 2) != 0 ? "" : message, pregnancyClinicalDataObject, pregnancySubscription,
                (mask & 0x10) != 0 ? CollectionsKt.<SubscriptionsList>emptyList() : subscriptions);
    }

    /**
     * No constructor sets these six fields, so when built in code they stay at Java defaults: null
     * references and false for both booleans.
     */
    @SerializedName("mrn")
    public String mrn;
    @SerializedName("emailAddress")
    public String emailAddress;
    @SerializedName("pregnant")
    public boolean pregnant;
    @SerializedName("newBaby")
    public boolean newBaby;
    @SerializedName("pregnancySubscriptionList")
    public List<PregnancySubscriptionJsonObject> pregnancySubscriptionList;
    @SerializedName("newBabySubscriptionList")
    public List<NewBabySubscriptionJsonObject> newBabySubscriptionList;

    public String getMrn() {
    	return mrn;
    }

    public String getEmailAddress() {
    	return emailAddress;
    }

    public boolean isPregnant() {
    	return pregnant;
    }

    public boolean isNewBaby() {
    	return newBaby;
    }

    public List<PregnancySubscriptionJsonObject> getPregnancySubscriptionList() {
    	return pregnancySubscriptionList;
    }

    public List<NewBabySubscriptionJsonObject> getNewBabySubscriptionList() {
    	return newBabySubscriptionList;
    }
}
