/*
 * Describes one campaign subscription with Gson key names: campaign id, name and title, email,
 * subscription id, and its list of SubscriptionProperty entries. SubscriptionJsonObject holds a
 * list of these under "subscriptions", and SubscriptionBaseJsonResp holds one under
 * "subscription". All fields are final and have getters only.
 */
package org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SubscriptionsList {
    @SerializedName("campaignId")
    public final String campaignId;
    @SerializedName("campaignName")
    public final String campaignName;
    @SerializedName("campaignTitle")
    public final String campaignTitle;
    @SerializedName("emailAddress")
    public final String emailAddress;
    @SerializedName("subscriptionId")
    public final String subscriptionId;
    @SerializedName("subscriptionProperties")
    public final List<SubscriptionProperty> subscriptionProperties;

    /**
     * The parameter order puts emailAddress third and campaignTitle fourth, the reverse of the
     * field declarations, so positional callers must follow this list. No argument is
     * null-checked.
     */
    public SubscriptionsList(String campaignId, String campaignName, String emailAddress, String campaignTitle, List<SubscriptionProperty> subscriptionProperties, String subscriptionId) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.emailAddress = emailAddress;
        this.campaignTitle = campaignTitle;
        this.subscriptionProperties = subscriptionProperties;
        this.subscriptionId = subscriptionId;
    }

    public final String getCampaignId() {
        return this.campaignId;
    }

    public final String getCampaignName() {
        return this.campaignName;
    }

    public final String getCampaignTitle() {
        return this.campaignTitle;
    }

    public final String getEmailAddress() {
        return this.emailAddress;
    }

    public final String getSubscriptionId() {
        return this.subscriptionId;
    }

    public final List<SubscriptionProperty> getSubscriptionProperties() {
        return this.subscriptionProperties;
    }

    // Default-argument constructor: each set bit in mask selects the default for that parameter.
    public SubscriptionsList(String campaignId, String campaignName, String emailAddress, String campaignTitle, List<SubscriptionProperty> subscriptionProperties,
            String subscriptionId, int mask, DefaultConstructorMarker marker) {
        // Bits follow parameter order, so 4 selects emailAddress and 8 selects campaignTitle. For
        // example, mask 0x30 keeps the first four arguments and replaces subscriptionProperties
        // with an empty read-only list and subscriptionId with "".
        this((mask & 1) != 0 ? "" : campaignId, (mask & 2) != 0 ? "" : campaignName, (mask & 4) != 0 ? "" : emailAddress, (mask & 8) != 0 ? "" : campaignTitle,
                (mask & 0x10) != 0 ? CollectionsKt.<SubscriptionProperty>emptyList() : subscriptionProperties, (mask & 0x20) != 0 ? "" : subscriptionId);
    }

    public SubscriptionsList() {
        // Mask 63 is 0x3F, with all six bits set, so every string becomes "" and the property list
        // becomes an empty list.
        this(null, null, null, null, null, null, 63, null);
    }

}
