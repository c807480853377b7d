/*
 * Holds a scheduling preference as three nullable strings (day value, start date and time
 * preference), each serialized under its own property name.
 */
package org.kp.tpmg.ttg.p2c.models.requestobjects

import com.google.gson.annotations.SerializedName

class ReferralSchedulePreferenceReqObj(
    @SerializedName("dayValue") var dayValue: String?,
    @SerializedName("fromDate") var fromDate: String?,
    @SerializedName("timePreference") var timePreference: String?
)
