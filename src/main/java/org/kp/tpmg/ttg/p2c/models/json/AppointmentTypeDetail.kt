/*
 * Gson-mapped details of an appointment type: arrival time, codes, guideline id, description and a
 * set of nullable Boolean flags.
 */
package org.kp.tpmg.ttg.p2c.models.json

import com.google.gson.annotations.SerializedName

class AppointmentTypeDetail {
    @SerializedName("arrivalTime")
    var arrivalTime: String? = null

    @SerializedName("availabilityCode")
    var availabilityCode: String? = null

    @SerializedName("bookingGuidelineId")
    var bookingGuidelineId: String? = null

    @SerializedName("description")
    var description: String? = null

    /**
     * The JSON keys carry an "is" prefix that the properties drop, and Gson binds them through
     * these annotations. Each flag stays null when its key is absent, so treat null separately
     * from false.
     */
    @SerializedName("isHC")
    var hc: Boolean? = null

    @SerializedName("instructionCode")
    var instructionCode: String? = null

    @SerializedName("isSurgery")
    var surgery: Boolean? = null

    @SerializedName("isThisATelephoneAppt")
    var thisATelephoneAppt: Boolean? = null

    @SerializedName("isThisAVideoAppt")
    var thisAVideoAppt: Boolean? = null
}
