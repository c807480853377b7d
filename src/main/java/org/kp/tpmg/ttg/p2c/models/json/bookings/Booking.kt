/*
 * Holds one booking option as Gson maps it from JSON, with each property bound to the key in its
 * SerializedName annotation. Most values, including the age range and slot count, arrive as
 * nullable strings, so callers must parse them and check for null.
 */
package org.kp.tpmg.ttg.p2c.models.json.bookings

import com.google.gson.annotations.SerializedName

class Booking {
    @SerializedName("ageRangeFrom")
    var ageRangeFrom: String? = null
    @SerializedName("ageRangeTo")
    var ageRangeTo: String? = null
    @SerializedName("bookingGroup")
    var bookingGroup: String? = null
    @SerializedName("bookingGuidelineId")
    var bookingGuidelineId: String? = null
    @SerializedName("bookingId")
    var bookingId: String? = null
    @SerializedName("bookingReasonNote")
    var bookingReasonNote: String? = null
    @SerializedName("bookingRespCd")
    var bookingRespCd: String? = null
    @SerializedName("bookingScriptId")
    var bookingScriptId: String? = null
    @SerializedName("bookingType")
    var bookingType: String? = null
    @SerializedName("classificationId")
    var classificationId: String? = null
    @SerializedName("facilityDeploymentURI")
    var facilityDeploymentURI: String? = null
    @SerializedName("facilityId")
    var facilityId: String? = null
    /**
     * Gson builds this class through its no-arg constructor, so a missing key leaves these flags
     * false rather than null.
     */
    @SerializedName("showLocationSelection")
    var showLocationSelection: Boolean = false
    @SerializedName("showScriptSelection")
    var showScriptSelection: Boolean = false
    /**
     * Unlike the two show flags, this is text and stays null when absent.
     */
    @SerializedName("showSlotCount")
    var showSlotCount: String? = null
    @SerializedName("source")
    var source: String? = null
    @SerializedName("timeFrameId")
    var timeFrameId: String? = null
}
