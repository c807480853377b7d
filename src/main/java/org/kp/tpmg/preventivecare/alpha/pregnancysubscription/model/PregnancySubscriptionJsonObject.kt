/*
 * Describes a subscription campaign read from JSON: its ids, page URL, week number, outreach and
 * due dates, and a list of resources that defaults to empty.
 */
package org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PregnancySubscriptionJsonObject constructor(
        @Expose
        @SerializedName("campaignId")
        var campaignID: String,
        @SerializedName("campaignName")
        var campaignName: String,
        @SerializedName("subscriptionId")
        var subscriptionID: String,
        @SerializedName("pageUrl")
        var pageUrl: String,
        @SerializedName("weekNumber")
        var weekNumber: String,
        @SerializedName("lastOutreachDate")
        var lastOutReachDate: String,
        @SerializedName("dueDate")
        var dueDate: String,
        @Expose
        @SerializedName("resource")
        var resource: List<ResourceJsonObject> = emptyList()
) : Serializable
