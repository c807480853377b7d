/*
 * Gson request model carrying the parameters for rescheduling an appointment. The caller passes
 * every value to the constructor, and the @SerializedName keys match the property names.
 */
package org.kp.tpmg.ttg.p2c.models

import com.google.gson.annotations.SerializedName

class RescheduleApptParams(bookingGuideLineId: String, appt: AppointmentParamObj, bookingCode: String, contextId: String, isNew: String, serviceGroupId: String) {

    @SerializedName("bookingGuideLineId")
    var bookingGuideLineId: String

    @SerializedName("appt")
    var appt: AppointmentParamObj

    @SerializedName("bookingCode")
    var bookingCode: String

    @SerializedName("contextId")
    var contextId: String

    @SerializedName("isNew")
    var isNew: String

    @SerializedName("serviceGroupId")
    var serviceGroupId: String

    /**
     * Every non-null property lacks an initializer, so each must be set here; removing an
     * assignment stops compilation.
     */
    init {
        this.bookingGuideLineId = bookingGuideLineId
        this.appt = appt
        this.bookingCode = bookingCode
        this.contextId = contextId
        this.isNew = isNew
        this.serviceGroupId = serviceGroupId
    }
}
