/*
 * Flattens one subscription's member, campaign, property and due-date values into a single mutable
 * object with public fields, getters and setters. Its fields share names with those of
 * PregnancySubscriptionObject, SubscriptionsList, SubscriptionProperty and
 * PregnancyClinicalDataObject, but readonly is kept as a string rather than a Boolean. Non-null
 * rules are enforced on entry: the primary constructor and most setters throw on null, while
 * groupId and subscriptionProperties accept it. The no-argument constructor fills every field with
 * a default, so an empty instance can be built and then filled in through setters. No field
 * carries a @SerializedName annotation.
 */
package org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionDataObject {
    /**
     * These fields are public and not final, so code can assign them directly and skip the null
     * checks the setters make.
     */
    public String campaignId;
    public String campaignName;
    public String campaignTitle;
    public String clinicalDueDate;
    public String emailAddress;
    public String groupId;
    /**
     * This subscription flag is a string, and the defaulting constructor uses "no" when it is left
     * out.
     */
    public String isSubscribed;

    /**
     * It pairs with the isSubscribed() getter, and "<set-?>" is the name the check reports if the
     * argument is null.
     */
    public final void setSubscribed(String isSubscribed) {
        Intrinsics.checkParameterIsNotNull(isSubscribed, "<set-?>");
        this.isSubscribed = isSubscribed;
    }

    public String mrn;
    public String name;
    public String pageUrl;
    /**
     * This is a string, not a Boolean as in SubscriptionProperty, and its default is "false".
     */
    public String readonly;
    public String subscriptionId;
    /**
     * This may be null, because neither the constructor nor setSubscriptionProperties checks it,
     * though the defaulting constructor supplies an empty list.
     */
    public List<SubscriptionProperty> subscriptionProperties;
    public String value;
    public String weekNumber;

    /**
     * The fifteen parameters come in a fixed order that the mask bits of the defaulting
     * constructor follow, from bit 1 for emailAddress up to 0x4000 for clinicalDueDate.
     */
    public SubscriptionDataObject(String emailAddress, String isSubscribed, String mrn, String pageUrl, String weekNumber, String campaignId, String campaignName, String campaignTitle, List<SubscriptionProperty> subscriptionProperties, String groupId, String name, String readonly, String value, String subscriptionId, String clinicalDueDate) {
        // Each check throws on a null argument before any field is set, so a failed call returns
        // no object. subscriptionProperties and groupId have no check.
        Intrinsics.checkParameterIsNotNull(emailAddress, "emailAddress");
        Intrinsics.checkParameterIsNotNull(isSubscribed, "isSubscribed");
        Intrinsics.checkParameterIsNotNull(mrn, "mrn");
        Intrinsics.checkParameterIsNotNull(pageUrl, "pageUrl");
        Intrinsics.checkParameterIsNotNull(weekNumber, "weekNumber");
        Intrinsics.checkParameterIsNotNull(campaignId, "campaignId");
        Intrinsics.checkParameterIsNotNull(campaignName, "campaignName");
        Intrinsics.checkParameterIsNotNull(campaignTitle, "campaignTitle");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(readonly, "readonly");
        Intrinsics.checkParameterIsNotNull(value, "value");
        Intrinsics.checkParameterIsNotNull(subscriptionId, "subscriptionId");
        Intrinsics.checkParameterIsNotNull(clinicalDueDate, "clinicalDueDate");
        // Fields are assigned in parameter order, not declaration order, and the list reference is
        // stored as passed.
        this.emailAddress = emailAddress;
        this.isSubscribed = isSubscribed;
        this.mrn = mrn;
        this.pageUrl = pageUrl;
        this.weekNumber = weekNumber;
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.campaignTitle = campaignTitle;
        this.subscriptionProperties = subscriptionProperties;
        this.groupId = groupId;
        this.name = name;
        this.readonly = readonly;
        this.value = value;
        this.subscriptionId = subscriptionId;
        this.clinicalDueDate = clinicalDueDate;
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

    public final String getClinicalDueDate() {
        return this.clinicalDueDate;
    }

    public final String getEmailAddress() {
        return this.emailAddress;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final String getMrn() {
        return this.mrn;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPageUrl() {
        return this.pageUrl;
    }

    public final String getReadonly() {
        return this.readonly;
    }

    public final String getSubscriptionId() {
        return this.subscriptionId;
    }

    public final List<SubscriptionProperty> getSubscriptionProperties() {
        return this.subscriptionProperties;
    }

    public final String getValue() {
        return this.value;
    }

    public final String getWeekNumber() {
        return this.weekNumber;
    }

    public final String isSubscribed() {
        return this.isSubscribed;
    }

    public final void setCampaignId(String campaignId) {
        Intrinsics.checkParameterIsNotNull(campaignId, "<set-?>");
        this.campaignId = campaignId;
    }

    public final void setCampaignName(String campaignName) {
        Intrinsics.checkParameterIsNotNull(campaignName, "<set-?>");
        this.campaignName = campaignName;
    }

    public final void setCampaignTitle(String campaignTitle) {
        Intrinsics.checkParameterIsNotNull(campaignTitle, "<set-?>");
        this.campaignTitle = campaignTitle;
    }

    public final void setClinicalDueDate(String clinicalDueDate) {
        Intrinsics.checkParameterIsNotNull(clinicalDueDate, "<set-?>");
        this.clinicalDueDate = clinicalDueDate;
    }

    public final void setEmailAddress(String emailAddress) {
        Intrinsics.checkParameterIsNotNull(emailAddress, "<set-?>");
        this.emailAddress = emailAddress;
    }

    /**
     * Unlike most of the other setters, this one accepts null.
     */
    public final void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public final void setMrn(String mrn) {
        Intrinsics.checkParameterIsNotNull(mrn, "<set-?>");
        this.mrn = mrn;
    }

    public final void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    public final void setPageUrl(String pageUrl) {
        Intrinsics.checkParameterIsNotNull(pageUrl, "<set-?>");
        this.pageUrl = pageUrl;
    }

    public final void setReadonly(String readonly) {
        Intrinsics.checkParameterIsNotNull(readonly, "<set-?>");
        this.readonly = readonly;
    }

    public final void setSubscriptionId(String subscriptionId) {
        Intrinsics.checkParameterIsNotNull(subscriptionId, "<set-?>");
        this.subscriptionId = subscriptionId;
    }

    /**
     * This setter accepts null and keeps the caller's list reference, so later changes to that
     * list show through this object.
     */
    public final void setSubscriptionProperties(List<SubscriptionProperty> subscriptionProperties) {
        this.subscriptionProperties = subscriptionProperties;
    }

    public final void setValue(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.value = value;
    }

    public final void setWeekNumber(String weekNumber) {
        Intrinsics.checkParameterIsNotNull(weekNumber, "<set-?>");
        this.weekNumber = weekNumber;
    }

    // Default-argument constructor: each set bit in mask selects the default for that parameter.
    public SubscriptionDataObject(String emailAddress, String isSubscribed, String mrn, String pageUrl, String weekNumber, String campaignId, String campaignName, String campaignTitle,
            List<SubscriptionProperty> subscriptionProperties, String groupId, String name, String readonly, String value, String subscriptionId, String clinicalDueDate,
            int mask, DefaultConstructorMarker marker) {
        // The last parameter uses the inverted test (mask & 0x4000) == 0, which has the same
        // effect: a set bit gives "". For example, mask 0x802 replaces only isSubscribed with "no"
        // and readonly with "false", and passes the other thirteen arguments through.
        this((mask & 1) != 0 ? "" : emailAddress, (mask & 2) != 0 ? "no" : isSubscribed, (mask & 4) != 0 ? "" : mrn, (mask & 8) != 0 ? "" : pageUrl,
                (mask & 0x10) != 0 ? "" : weekNumber, (mask & 0x20) != 0 ? "" : campaignId, (mask & 0x40) != 0 ? "" : campaignName,
                (mask & 0x80) != 0 ? "" : campaignTitle,
                (mask & 0x100) != 0 ? CollectionsKt.<SubscriptionProperty>emptyList() : subscriptionProperties,
                (mask & 0x200) != 0 ? "" : groupId, (mask & 0x400) != 0 ? "" : name, (mask & 0x800) != 0 ? "false" : readonly,
                (mask & 0x1000) != 0 ? "" : value, (mask & 0x2000) != 0 ? "" : subscriptionId, (mask & 0x4000) == 0 ? clinicalDueDate : "");
    }

    public SubscriptionDataObject() {
        // 32767 is 0x7FFF, with all fifteen low bits set, so every null becomes its default and
        // the null checks pass: "no" for isSubscribed, "false" for readonly, an empty list for
        // subscriptionProperties and "" elsewhere. Kotlin's emptyList is read-only, so adding
        // properties means calling setSubscriptionProperties with a new list.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767, null);
    }

}
