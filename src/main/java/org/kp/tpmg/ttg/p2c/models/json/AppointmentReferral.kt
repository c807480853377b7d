/*
 * Gson-mapped referral record with ids, facility and specialty, status, dates, notes, problem
 * reason and the referred provider. It is Serializable, as is its nested AppointmentProvider, and
 * TerminateDataClass carries one as terminateReferral. Dates are kept as raw strings and are not
 * parsed here.
 */
package org.kp.tpmg.ttg.p2c.models.json

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AppointmentReferral : Serializable {

    @SerializedName("appointmentKey")
    var appointmentKey: String? = null

    /**
     * Null when the key is absent, not an empty list, so callers must check for null before
     * iterating.
     */
    @SerializedName("assetIds")
    var assetIds: List<String>? = null

    @SerializedName("cancelPhoneNumber")
    var cancelPhoneNumber: String? = null

    @SerializedName("entryUserId")
    var entryUserId: String? = null

    @SerializedName("facilityCode")
    var facilityCode: String? = null

    @SerializedName("facilityName")
    var facilityName: String? = null

    @SerializedName("initiationDate")
    var initiationDate: String? = null

    @SerializedName("notes")
    var notes: List<Note>? = null

    @SerializedName("parrsAptId")
    var parrsAptId: String? = null

    @SerializedName("parrsAptIk")
    var parrsAptIk: String? = null

    @SerializedName("problemReason")
    var problemReason: ProblemReason? = null

    @SerializedName("provider")
    var provider: AppointmentProvider? = null

    /**
     * The property keeps the JSON key's spelling. Gson binds by the annotation value, so that
     * value must keep matching the payload.
     */
    @SerializedName("providerRerralResourceId")
    var providerRerralResourceId: String? = null

    @SerializedName("rebookPhoneNumber")
    var rebookPhoneNumber: String? = null

    @SerializedName("referralId")
    var referralId: String? = null

    @SerializedName("reflRSRCId")
    var reflRSRCId: String? = null

    @SerializedName("responseDate")
    var responseDate: String? = null

    @SerializedName("serviceDate")
    var serviceDate: String? = null

    @SerializedName("source")
    var source: String? = null

    @SerializedName("spcialityRequestId")
    var spcialityRequestId: String? = null

    @SerializedName("spcialityRequestIk")
    var spcltyRqstIk: String? = null

    @SerializedName("specialtyCode")
    var specialtyCode: String? = null

    @SerializedName("specialtyName")
    var specialtyName: String? = null

    @SerializedName("statusCode")
    var statusCode: String? = null

    @SerializedName("statusDescription")
    var statusDescription: String? = null

    @SerializedName("updateUserId")
    var updateUserId: String? = null
}
