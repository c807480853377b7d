/*
 * Carries the JSON body for a guideline and slot search: patient details, facility and deployment
 * URIs, a nested GuidelineRequest, a schedule preference, slot search metadata and flags that
 * steer the search. Gson writes each property under the key in its SerializedName, and every key
 * here matches its property name exactly.
 */
package org.kp.tpmg.ttg.p2c.models.json.requestBody

import com.google.gson.annotations.SerializedName
import org.kp.tpmg.ttg.p2c.models.requestobjects.SchedulePreference
import org.kp.tpmg.ttg.p2c.models.requestobjects.SlotSearchMetaData

/**
 * bookingReasonNote is the only parameter without a default, so every caller must pass it, even as
 * null. The booleans default to false and preferredFacility to "No". All properties are var, so
 * callers can fill them in after construction.
 */
data class BookingGuidelineRequestBody(
    @SerializedName("birthDate")
    var birthDate: String? = null,
    @SerializedName("facilityDeploymentURI")
    var facilityDeploymentURI: String? = null,
    @SerializedName("facilityId")
    var facilityId: String? = null,
    @SerializedName("gender")
    var gender: String? = null,
    @SerializedName("guidelineRequest")
    var guidelineRequest: GuidelineRequest? = null,
    @SerializedName("patientDeploymentURI")
    var patientDeploymentURI: String? = null,
    @SerializedName("schedulePreference")
    var schedulePreference: SchedulePreference? = null,
    @SerializedName("slotSearchMetaData")
    var slotSearchMetaData: SlotSearchMetaData? = null,
    @SerializedName("bookingReasonNote")
    var bookingReasonNote: String?,
    @SerializedName("pcpResourceIds")
    var pcpResourceIds: String? = null,
    @SerializedName("isClassicOrTimeBound")
    var isClassicOrTimeBound : String? = null,
    @SerializedName("checkForPCP")
    var checkForPCP : Boolean = false,
    @SerializedName("restrictExtendedSearch")
    var restrictExtendedSearch : Boolean = false,
    @SerializedName("intialSearchStartDate")
    var intialSearchStartDate : String? = null,
    @SerializedName("searchMoreAvailable")
    var searchMoreAvailable : Boolean = false,
    @SerializedName("preferredFacility")
    var preferredFacility : String? = "No"
)
