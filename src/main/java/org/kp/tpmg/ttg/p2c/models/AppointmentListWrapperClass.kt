/*
 * Holds one appointment's data as a flat set of mutable properties, with no methods and no checks
 * between fields. Callers fill it in and read it back directly. Strings default to null, and most
 * flags and counters default to false or 0.
 */
package org.kp.tpmg.ttg.p2c.models

import java.io.Serializable
import org.kp.tpmg.ttg.p2c.models.json.AppointmentAdditionalInfo

/**
 * Without a declared serialVersionUID, the JVM derives one from the class shape, so adding or
 * removing properties changes the serialized form.
 */
class AppointmentListWrapperClass : Serializable {

    var appointmentDescription: String? = null
    var appointmentType: String? = null
    var encCSN: String? = null
    var locationDescription: String? = null
    var specialty: String? = null
    var appointmentState: String? = null
    /**
     * These four flags are non-null Booleans, unlike the nullable video and copay flags below.
     */
    var appointmentRulesCancellable: Boolean = false
    var appointmentRulesReschedulable: Boolean = false
    var appointmentRulesInquirable: Boolean = false
    var appointmentRulesScheduleable: Boolean = false
    var videoVisitMeetingStatus: String? = null

    /**
     * Nullable but defaulting to false, so null appears only if something assigns it; readers
     * still have to handle null.
     */
    var videoVisitShowJoinNow: Boolean? = false
    var videoVisitInMeeting: Boolean? = false

    var videoVisitVvMeetingId: String? = null
    var videoVisitRoomJoinUrl: String? = null
    var videoVisitRoomKey: String? = null
    var videoVisitAdhoc: Boolean? = false
    /**
     * Starts at 0 rather than null, so an unset duration cannot be told apart from a real zero.
     */
    var minutesDuration: Int? = 0

    /**
     * A non-null Int defaulting to 0, which makes an unset ID look the same as 0.
     */
    var memberID: Int = 0
    var memberFName: String? = null
    var memberLName: String? = null
    var memberType: String? = null
    var source: String? = null
    var appointmentKey: String? = null
    var locationDepartmentId: String? = null
    var locationDepartmentName: String? = null
    var locationFacilityId: String? = null
    var locationFacilityName: String? = null
    var providers: String? = null
    var mrn: String? = null
    var start: String? = null
    var end: String? = null
    var appointmentIndex: Int = 0
    var appointmentTypeCode: String? = null
    var appointmentTypeDetailDescription: String? = null
    var status: String? = null
    var identifiers: String? = null
    var created: String? = null
    var questionnaire: String? = null
    var patientInstruction: String? = null
    var comment: String? = null
    var copayPaymentStatus: String? = null
    var copayValueMoney: String? = null
    var echeckInDateAvailable: String? = null
    var echeckInStatusAbbreviation: String? = null
    var echeckInStatusDescription: String? = null
    var echeckInStatusNumber: String? = null
    var echeckInStatusTitle: String? = null
    var appointmentTypeDetailInstructionCode: String? = null
    var appointmentTypeDetailArrivalTime: String? = null
    var appointmentTypeDetailBookingGuidelineId: String? = null
    var patientRoutingCode: String? = null
    var activityCode: String? = null
    var locationAddressStreet: String? = null
    var locationAddressCity: String? = null
    var locationAddressState: String? = null
    var locationAddressPostalCode: String? = null
    var locationReebookPhoneNumber: String? = null
    var locationCancelPhoneNumber: String? = null
    var locationAdditionalInfo: String? = null
    var appointmentTypeDetailAvailabilityCode: String? = null
    var copayPaymentAuthorized: Boolean? = false

    var referral: String? = null
    /**
     * This string and appointmentAdditionalInfoList are separate properties, and nothing here
     * keeps them in step.
     */
    var appointmentAdditionalInfo: String? = null
    var appointmentTypeDetailSurgery: Boolean? = false
    var appointmentTypeDetailHC: Boolean? = false
    var appointmentTypeDetailThisATelephoneAppt: Boolean? = false
    var appointmentTypeDetailThisAVideoAppt: Boolean? = false
    var reportGroupersCategory: String? = null
    var searchMetaData: String? = null

    /**
     * Its type is inferred as Int from the literal 0.
     */
    var showCheckinBtn = 0

    /**
     * Java serialization of this object also needs every list element to be serializable, or
     * writing it throws NotSerializableException.
     */
    var appointmentAdditionalInfoList: List<AppointmentAdditionalInfo>? = null
    /**
     * Kept as a String, so any check against it has to compare text such as "0".
     */
    var isDirtyAppointment: String = "0"

}
