/*
 * Wraps a ConfirmAppointmentObj, which is written as the nested object under the appt key,
 * together with request-level values. isNew is a String, so it goes out as a JSON string rather
 * than a boolean.
 */
package org.kp.tpmg.ttg.p2c.models.json

import com.google.gson.annotations.SerializedName

class ConfirmApptParams(
    @field:SerializedName("appt") var appt: ConfirmAppointmentObj,
    @field:SerializedName("contextId") var contextId: String,
    @field:SerializedName("isNew") var isNew: String,
    @field:SerializedName("serviceGroupId") var serviceGroupId: String,
    @field:SerializedName("bookingGuideLineId") var bookingGuideLineId: String,
    @field:SerializedName("preferredLanguage1SpokenCode") var preferredLanguage1SpokenCode: String,
    @field:SerializedName("bookingCode") var bookingCode: String,
    @field:SerializedName("appVersion") var appVersion: String,
    @field:SerializedName("interpreterRequiredCode") var interpreterRequiredCode: String
)
