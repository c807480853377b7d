/*
 * Holds schedule preference fields that Gson maps to the request body's JSON keys.
 */
package org.kp.tpmg.ttg.p2c.models.json.requestBody

import com.google.gson.annotations.SerializedName

/**
 * Only the final Boolean lacks a default value, so every construction must supply it.
 */
data class SchedulePreference(
        @SerializedName("dayValue") var dayValue: String? = null,
        @SerializedName("fromDate") var fromDate: String? = null,
        @SerializedName("timePreference") var timePreference: String? = null,
        @SerializedName("keepSearchingTillFirstAvailableSearchDateTime") var keepSearchingTillFirstAvailableSearchDateTime : Boolean)
