/*
 * Holds the guideline identifiers that Gson serializes under guidelineRequest inside
 * BookingGuidelineRequestBody.
 */
package org.kp.tpmg.ttg.p2c.models.json.requestBody

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so GuidelineRequest() with no arguments is valid.
 */
data class GuidelineRequest(
    @SerializedName("bookingGuidelineId")
    var bookingGuidelineId: String? = null,
    @SerializedName("classificationId")
    var classificationId: String? = null,
    @SerializedName("pcpServiceState")
    var pcpServiceState: String? = null,
    @SerializedName("timeFrameId")
    var timeFrameId: String? = null
)
