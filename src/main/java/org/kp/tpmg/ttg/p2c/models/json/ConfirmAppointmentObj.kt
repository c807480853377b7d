/*
 * Holds the appointment fields of a confirm request as a Gson object whose JSON keys come from the
 * annotations. It keeps the current slot's fields, old and new slot pairs, and cancellation
 * details side by side. Every property is a non-null String, so the caller must pass every value.
 * Gson writes every field, so an empty string is still sent under its key.
 */
package org.kp.tpmg.ttg.p2c.models.json

import com.google.gson.annotations.SerializedName

class ConfirmAppointmentObj(
    @field:SerializedName("activityCode") var activityCode: String,
    @field:SerializedName("apptBeginTime") var apptBeginTime: String,
    @field:SerializedName("apptDate") var apptDate: String,
    @field:SerializedName("availablityCode") var availablityCode: String,
    @field:SerializedName("bookingReasonNote") var bookingReasonNote: String,
    @field:SerializedName("chartRequestCode") var chartRequestCode: String,
    @field:SerializedName("clinicId") var clinicId: String,
    @field:SerializedName("confirmationSwitch") var confirmationSwitch: String,
    @field:SerializedName("facId") var facId: String,
    @field:SerializedName("medicalRecordRequestCode") var medicalRecordRequestCode: String,
    @field:SerializedName("reminderCode") var reminderCode: String,
    @field:SerializedName("resourceId") var resourceId: String,
    @field:SerializedName("resourceMnemonic") var resourceMnemonic: String,
    @field:SerializedName("routingAddressCode") var routingAddressCode: String,
    @field:SerializedName("xrayRequestCode") var xrayRequestCode: String,
    @field:SerializedName("oldFacId") var oldFacId: String,
    @field:SerializedName("oldClinicId") var oldClinicId: String,
    @field:SerializedName("newResourceid") var newResourceid: String,
    @field:SerializedName("newApptDate") var newApptDate: String,
    @field:SerializedName("newApptBeginTime") var newApptBeginTime: String,
    @field:SerializedName("newActivityCode") var newActivityCode: String,
    @field:SerializedName("oldResourceid") var oldResourceid: String,
    @field:SerializedName("oldApptDate") var oldApptDate: String,
    @field:SerializedName("oldApptBeginTime") var oldApptBeginTime: String,
    @field:SerializedName("oldActivityCode") var oldActivityCode: String,
    @field:SerializedName("cancelReasonNote") var cancelReasonNote: String,
    @field:SerializedName("cancelCode") var cancelCode: String
)
