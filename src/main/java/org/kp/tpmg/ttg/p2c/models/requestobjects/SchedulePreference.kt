/*
 * Holds the day, start date and time preferences nested under "schedulePreference" in
 * RescheduleReqObj.
 */
package org.kp.tpmg.ttg.p2c.models.requestobjects

import com.google.gson.annotations.SerializedName

/**
 * The flag is a Boolean?, so null differs from false and is omitted by default Gson.
 */
class SchedulePreference(
        @SerializedName("dayValue")
        var dayValue: String?,
        @SerializedName("fromDate")
        var fromDate: String?,
        @SerializedName("keepSearchingTillFirstAvailableSearchDateTime")
        var keepSearchingTillFirstAvailableSearchDateTime: Boolean?,
        @SerializedName("timePreference")
        var timePreference: String?)
