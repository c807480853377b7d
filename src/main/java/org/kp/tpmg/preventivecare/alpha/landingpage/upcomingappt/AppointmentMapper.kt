/*
 * Copies an UpcomingAppointment, as the home screen's cards hold it, into a new
 * AppointmentListWrapperClass, one field at a time under the same name. The mapper keeps no state
 * and changes nothing in its input; each call builds a fresh wrapper. The card's assetsCount and
 * listOfQuestionnaireData are not carried over, so the wrapper holds only the appointment's own
 * fields.
 */
package org.kp.tpmg.preventivecare.alpha.landingpage.upcomingappt

import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass

/**
 * Turns a tapped upcoming-appointment card into the appointment object that the appointment
 * screens (details, video visit, check-in) take.
 */
object AppointmentMapper {

    @JvmStatic
    fun toAppointmentListWrapperClass(appointment: UpcomingAppointment): AppointmentListWrapperClass {
        // The wrapper starts from its no-argument constructor, and any of its fields not assigned
        // below keep whatever default that class gives them. A field added to both classes
        // therefore needs its own line here, or the appointment screens will see that default.
        val wrapper = AppointmentListWrapperClass()
        // Each value is assigned as it stands: nulls stay null, and strings such as start, end,
        // providers and identifiers are neither parsed nor reformatted.
        wrapper.mrn = appointment.mrn
        wrapper.memberID = appointment.memberID
        wrapper.memberFName = appointment.memberFName
        wrapper.memberLName = appointment.memberLName
        wrapper.start = appointment.start
        wrapper.end = appointment.end
        wrapper.providers = appointment.providers
        wrapper.identifiers = appointment.identifiers
        wrapper.appointmentKey = appointment.appointmentKey
        wrapper.appointmentType = appointment.appointmentType
        wrapper.appointmentTypeCode = appointment.appointmentTypeCode
        wrapper.appointmentState = appointment.appointmentState
        wrapper.activityCode = appointment.activityCode
        wrapper.encCSN = appointment.encCSN
        wrapper.patientInstruction = appointment.patientInstruction
        wrapper.appointmentTypeDetailSurgery = appointment.appointmentTypeDetailSurgery
        wrapper.appointmentTypeDetailBookingGuidelineId = appointment.appointmentTypeDetailBookingGuidelineId
        wrapper.appointmentTypeDetailDescription = appointment.appointmentTypeDetailDescription
        wrapper.appointmentRulesCancellable = appointment.appointmentRulesCancellable
        wrapper.appointmentRulesReschedulable = appointment.appointmentRulesReschedulable
        // The video-visit, eCheck-in and copay fields pass through unchanged. showCheckinBtn is an
        // Int and copayPaymentAuthorized a nullable Boolean on the card side, so a null there
        // arrives in the wrapper as null.
        wrapper.videoVisitVvMeetingId = appointment.videoVisitVvMeetingId
        wrapper.videoVisitMeetingStatus = appointment.videoVisitMeetingStatus
        wrapper.echeckInStatusNumber = appointment.echeckInStatusNumber
        wrapper.echeckInStatusDescription = appointment.echeckInStatusDescription
        wrapper.echeckInDateAvailable = appointment.echeckInDateAvailable
        wrapper.showCheckinBtn = appointment.showCheckinBtn
        wrapper.copayPaymentStatus = appointment.copayPaymentStatus
        wrapper.copayValueMoney = appointment.copayValueMoney
        wrapper.copayPaymentAuthorized = appointment.copayPaymentAuthorized
        wrapper.locationDepartmentId = appointment.locationDepartmentId
        wrapper.locationDepartmentName = appointment.locationDepartmentName
        wrapper.locationFacilityId = appointment.locationFacilityId
        wrapper.locationFacilityName = appointment.locationFacilityName
        wrapper.locationAddressStreet = appointment.locationAddressStreet
        wrapper.locationAddressCity = appointment.locationAddressCity
        wrapper.locationAddressState = appointment.locationAddressState
        wrapper.locationAddressPostalCode = appointment.locationAddressPostalCode
        wrapper.locationReebookPhoneNumber = appointment.locationReebookPhoneNumber
        wrapper.locationCancelPhoneNumber = appointment.locationCancelPhoneNumber
        wrapper.appointmentDescription = appointment.appointmentDescription
        wrapper.locationDescription = appointment.locationDescription
        wrapper.locationAdditionalInfo = appointment.locationAdditionalInfo
        wrapper.videoVisitAdhoc = appointment.videoVisitAdhoc
        wrapper.source = appointment.source
        wrapper.created = appointment.created
        wrapper.referral = appointment.referral
        wrapper.appointmentAdditionalInfo = appointment.appointmentAdditionalInfo
        wrapper.appointmentAdditionalInfoList = appointment.appointmentAdditionalInfoList
        // isDirtyAppointment is a String that defaults to "0" on the card and is never null, so
        // the wrapper gets "0" unless something set the card's flag to another value.
        wrapper.isDirtyAppointment = appointment.isDirtyAppointment
        return wrapper
    }
}
