/*
 * Carries one member's pregnancy subscription record as five strings keyed for Gson: email,
 * subscription flag, mrn, page URL and week number. It appears under "pregnancySubscription" in
 * both SubscriptionJsonObject and SubscriptionBaseJsonResp. Unlike PregnancyClinicalDataObject,
 * its primary constructor accepts nulls.
 */
package org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PregnancySubscriptionObject {
    @SerializedName("emailAddress")
    public final String emailAddress;
    @SerializedName("isSubscribed")
    public final String isSubscribed;
    @SerializedName("mrn")
    public final String mrn;
    @SerializedName("pageUrl")
    public final String pageUrl;
    @SerializedName("weekNumber")
    public final String weekNumber;

    /**
     * There are no null checks here, so any field may be null when an instance is built directly.
     */
    public PregnancySubscriptionObject(String emailAddress, String subscribed, String mrn, String pageUrl, String weekNumber) {
        this.emailAddress = emailAddress;
        this.isSubscribed = subscribed;
        this.mrn = mrn;
        this.pageUrl = pageUrl;
        this.weekNumber = weekNumber;
    }

    public final String getEmailAddress() {
        return this.emailAddress;
    }

    public final String getMrn() {
        return this.mrn;
    }

    public final String getPageUrl() {
        return this.pageUrl;
    }

    public final String getWeekNumber() {
        return this.weekNumber;
    }

    public final String isSubscribed() {
        return this.isSubscribed;
    }

    // Default-argument constructor: each set bit in mask selects the default for that parameter.
    public PregnancySubscriptionObject(String emailAddress, String subscribed, String mrn, String pageUrl, String weekNumber, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : emailAddress, (mask & 2) != 0 ? "no" : subscribed, (mask & 4) != 0 ? "" : mrn, (mask & 8) != 0 ? "" : pageUrl,
                (mask & 0x10) != 0 ? "" : weekNumber);
    }

    public PregnancySubscriptionObject() {
        // Mask 31 is 0x1F, covering bits 1 through 0x10, so all five parameters take defaults:
        // isSubscribed becomes "no" and the other four become "".
        this(null, null, null, null, null, 31, null);
    }

}
