/*
 * Mutable holder for appointment cancellation fields that Gson serializes under the names in each
 * annotation. Every property is nullable and starts as null, and by default Gson leaves null
 * properties out of its output unless the Gson instance enables serializeNulls.
 */
package org.kp.tpmg.ttg.p2c.models.requestobjects

import com.google.gson.annotations.SerializedName
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralStateHolder
import org.kp.tpmg.ttg.p2c.models.json.AppointmentReferral

/**
 * The class has only a no-argument constructor, so callers set each field after construction.
 */
class CancelAppointmentRequest {
    @SerializedName("stateHolder")
    var stateHolder: ReferralStateHolder? = null

    @SerializedName("econsultJSessionId")
    var econsultJSessionId: String? = null

    @SerializedName("resourceId")
    var resourceId: String? = null

    @SerializedName("clinicId")
    var clinicId: String? = null

    @SerializedName("facilityId")
    var facilityId: String? = null

    @SerializedName("appointmentDate")
    var appointmentDate: String? = null

    @SerializedName("appointmentState")
    var appointmentState: String? = null

    @SerializedName("appointmentTime")
    var appointmentTime: String? = null

    /**
     * Nested object that Gson writes as a JSON object under the referral key.
     */
    @SerializedName("referral")
    var referral: AppointmentReferral? = null
}
