/*
 * Describes the JSON body for rescheduling an appointment. Gson maps each property through an
 * @SerializedName key that matches its name. One instance carries the patient details, the chosen
 * slot, a nested SchedulePreference and SlotSearchMetaData, and a ScriptSessionResponse.
 */
package org.kp.tpmg.ttg.p2c.models.requestobjects

import com.google.gson.annotations.SerializedName
import org.kp.tpmg.preventivecare.alpha.model.json.p2cbookingscript.ScriptSessionResponse

/**
 * Every parameter is nullable and has no default, so callers must pass all nineteen and use null
 * where a value is unknown. With Gson's default settings, null fields are left out of the JSON.
 * facilityId and facId are separate keys, and both are sent.
 */
class RescheduleReqObj(
        @SerializedName("appointmentState")
        var appointmentState: String?,
        @SerializedName("birthDate")
        var birthDate: String?,
        @SerializedName("gender")
        var gender: String?,
        @SerializedName("patientDeploymentURI")
        var patientDeploymentURI: String?,
        @SerializedName("schedulePreference")
        var schedulePreference: SchedulePreference?,
        @SerializedName("slotSearchMetaData")
        var slotSearchMetaData: SlotSearchMetaData?,
        @SerializedName("bookingCode")
        var bookingCode: String?,
        @SerializedName("facilityId")
        var facilityId: String?,
        @SerializedName("facId")
        var facId: String?,
        @SerializedName("showFirstAvail")
        var showFirstAvail: String?,
        @SerializedName("clinicId")
        var clinicId: String?,
        @SerializedName("resourceId")
        var resourceId: String?,
        @SerializedName("activityCode")
        var activityCode: String?,
        @SerializedName("apptTime")
        var apptTime: String?,
        @SerializedName("bookingReasonNote")
        var bookingReasonNote: String?,
        @SerializedName("facilityDeploymentURI")
        var facilityDeploymentURI: String?,
        @SerializedName("apptDate")
        var apptDate: String?,
        @SerializedName("bookingGuideLineId")
        var bookingGuideLineId: String?,

        @SerializedName("sessionResponse")
        var sessionResponse: ScriptSessionResponse?
)
