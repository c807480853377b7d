/*
 * Models one appointment record that Gson reads and writes as JSON. Each annotated property is
 * bound to the key named in its annotation. Nested objects and lists use their own model types.
 * Every property is nullable except appointmentIndex and member.
 */
package org.kp.tpmg.ttg.p2c.models.json

import com.google.gson.annotations.SerializedName

/**
 * Gson can build this class through its no-argument constructor, so any key missing from the JSON
 * leaves its property at the initializer value: null or 0.
 */
class Appointments {
    @SerializedName("appointmentDescription")
    var appointmentDescription: String? = null

    @SerializedName("appointmentKey")
    var appointmentKey: String? = null

    @SerializedName("start")
    var start: String? = null

    @SerializedName("appointmentState")
    var appointmentState: String? = null

    @SerializedName("appointmentTypeCode")
    var appointmentTypeCode: String? = null

    @SerializedName("location")
    var location: Location? = null

    @SerializedName("identifiers")
    var identifiers: List<Identifier>? = null

    @SerializedName("providers")
    var providers: List<AppointmentProvider>? = null

    @SerializedName("searchMetaData")
    var searchMetaData: SearchMetaData? = null

    @SerializedName("additionalInfo")
    var additionalInfo: List<AppointmentAdditionalInfo>? = null

    @SerializedName("copay")
    var copay: Copay? = null

    @SerializedName("appointmentRules")
    var appointmentRules: AppointmentRules? = null

    @SerializedName("source")
    var source: String? = null

    @SerializedName("status")
    var status: String? = null

    /**
     * This is a non-null Int, so a missing key leaves it at 0, the same value as an index actually
     * sent as 0.
     */
    @SerializedName("appointmentIndex")
    var appointmentIndex = 0

    @SerializedName("appointmentType")
    var appointmentType: String? = null

    @SerializedName("patientInstruction")
    var patientInstruction: String? = null

    @SerializedName("specialty")
    var specialty: String? = null

    @SerializedName("activityCode")
    var activityCode: String? = null

    @SerializedName("reportGroupersCategory")
    var reportGroupersCategory: ReportGroupersCategory? = null

    /**
     * This is nullable but starts at 0, so a missing key gives 0 while an explicit JSON null gives
     * null.
     */
    @SerializedName("minutesDuration")
    var minutesDuration: Int? = 0

    @SerializedName("appointmentTypeDetail")
    var appointmentTypeDetail: AppointmentTypeDetail? = null

    @SerializedName("end")
    var end: String? = null

    @SerializedName("referral")
    var referral: AppointmentReferral? = null

    @SerializedName("questionnaire")
    var questionnaire: List<Questionnaire>? = null

    @SerializedName("created")
    var created: String? = null

    @SerializedName("comment")
    var comment: String? = null

    @SerializedName("videoVisit")
    var videoVisit: VideoVisit? = null

    @SerializedName("encCSN")
    var encCSN: String? = null

    @SerializedName("patientRoutingCode")
    var patientRoutingCode: String? = null

    /**
     * The annotation keeps the key eCheckIn apart from the property name echeckIn, so renaming the
     * property does not change the JSON key.
     */
    @SerializedName("eCheckIn")
    var echeckIn: EcheckIn? = null

    /**
     * mrn and member have no annotation, so under Gson's default naming their keys are spelled
     * exactly like the property names.
     */
    var mrn: String? = null

    var member = 0
}
