/*
 * Holds slot search settings that Gson maps to the request body's JSON keys.
 */
package org.kp.tpmg.ttg.p2c.models.json.requestBody

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so the class can be built with no arguments.
 */
data class SlotSearchMetaData(
        @SerializedName("maxSlotsToReturn") var maxSlotsToReturn: Int? = null,
        @SerializedName("searchType") var searchType: String? = null,
        @SerializedName("sessionId") var sessionId: String? = null,
        @SerializedName("terminateSlotSearch") var terminateSlotSearch: Boolean? = null)
