/*
 * Holds a Gson-serialized set of appointment parameters as mutable, non-null Strings. Most values
 * come as old and new pairs: date, begin time, resource id and activity code, plus facId/oldFacId
 * and clinicId/oldClinicId. Request codes, reminder, interpreter and language codes, and booking
 * and cancel notes sit alongside them.
 */
package org.kp.tpmg.ttg.p2c.models

import com.google.gson.annotations.SerializedName

/**
 * Each JSON key equals its property name. Only the first property uses the field: target, but the
 * rest still annotate the backing field, because SerializedName applies only to fields and
 * methods. All values must be passed to construct it.
 */
class AppointmentParamObj constructor(
        @field:SerializedName("oldApptDate")
        var oldApptDate: String, @SerializedName("confirmationSwitch")
        var confirmationSwitch: String, @SerializedName("facId")
        var facId: String, @SerializedName("oldFacId")
        var oldFacId: String, @SerializedName("xrayRequestCode")
        var xrayRequestCode: String, @SerializedName("oldResourceid")
        var oldResourceid: String, @SerializedName("newResourceid")
        var newResourceid: String, @SerializedName("oldActivityCode")
        var oldActivityCode: String, @SerializedName("cancelReasonNote")
        var cancelReasonNote: String, @SerializedName("medicalRecordRequestCode")
        var medicalRecordRequestCode: String, @SerializedName("routingAddressCode")
        var routingAddressCode: String, @SerializedName("oldApptBeginTime")
        var oldApptBeginTime: String, @SerializedName("newApptBeginTime")
        var newApptBeginTime: String, @SerializedName("bookingReasonNote")
        var bookingReasonNote: String, @SerializedName("newApptDate")
        var newApptDate: String, @SerializedName("chartRequestCode")
        var chartRequestCode: String, @SerializedName("interpreterRequiredCode")
        var interpreterRequiredCode: String, @SerializedName("newActivityCode")
        var newActivityCode: String, @SerializedName("clinicId")
        var clinicId: String, @SerializedName("oldClinicId")
        var oldClinicId: String, @SerializedName("reminderCode")
        var reminderCode: String, @SerializedName("preferredLanguage1SpokenCode")
        var preferredLanguage1SpokenCode: String, @SerializedName("cancelCode")
        var cancelCode: String, @SerializedName("resourceMnemonic")
        var resourceMnemonic: String, @SerializedName("availablityCode")
        var availablityCode: String) {

}
