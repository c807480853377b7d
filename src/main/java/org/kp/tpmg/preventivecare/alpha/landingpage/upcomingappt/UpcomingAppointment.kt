/*
 * Holds one appointment as plain mutable properties that are filled field by field and handed on
 * through AppointmentMapper, which reads every field except assetsCount and
 * listOfQuestionnaireData. A freshly built instance has mrn and appointmentKey both null, which is
 * the pair UpcomingAppointmentsAdapter takes to mean its summary page. The class is open and is
 * the base of UpcomingApptItem.
 */
package org.kp.tpmg.preventivecare.alpha.landingpage.upcomingappt

import org.kp.tpmg.preventivecare.alpha.model.QuestionnaireData
import org.kp.tpmg.ttg.p2c.models.json.AppointmentAdditionalInfo
import java.io.Serializable

/**
 * An appointment of the next two days as the home screen's upcoming-appointments cards show it,
 * read from the APPOINTMENT table (DatabaseUtils.getAppointmentsForTwoDays). The fields keep the
 * names and types of AppointmentListWrapperClass, which AppointmentMapper fills from it.
 */
open class UpcomingAppointment : Serializable {
    /**
     * The class is java.io.Serializable without a serialVersionUID, so Java derives one from the
     * class shape. Every field type, including AppointmentAdditionalInfo and QuestionnaireData,
     * must itself be serializable for writing an instance to succeed.
     */
    var mrn: String? = null
    /**
     * memberID is a non-null Int, so an unset id reads as 0, not null.
     */
    var memberID: Int = 0
    var memberFName: String? = null
    var memberLName: String? = null
    var start: String? = null
    var end: String? = null
    var providers: String? = null
    var identifiers: String? = null
    var appointmentKey: String? = null
    var appointmentType: String? = null
    var appointmentTypeCode: String? = null
    var appointmentState: String? = null
    var activityCode: String? = null
    var encCSN: String? = null
    var patientInstruction: String? = null
    /**
     * appointmentTypeDetailSurgery, copayPaymentAuthorized and videoVisitAdhoc are nullable
     * Booleans that start at false. They are null only when something sets them to null, so a
     * check needs == true rather than a plain if.
     */
    var appointmentTypeDetailSurgery: Boolean? = false
    var appointmentTypeDetailBookingGuidelineId: String? = null
    var appointmentTypeDetailDescription: String? = null
    var appointmentRulesCancellable: Boolean = false
    var appointmentRulesReschedulable: Boolean = false
    var videoVisitVvMeetingId: String? = null
    var videoVisitMeetingStatus: String? = null
    var echeckInStatusNumber: String? = null
    var echeckInStatusDescription: String? = null
    var echeckInDateAvailable: String? = null
    /**
     * showCheckinBtn is an Int (inferred from 0), not a Boolean; it is passed on unchanged to the
     * wrapper.
     */
    var showCheckinBtn = 0
    var copayPaymentStatus: String? = null
    var copayValueMoney: String? = null
    var copayPaymentAuthorized: Boolean? = false
    var locationDepartmentId: String? = null
    var locationDepartmentName: String? = null
    var locationFacilityId: String? = null
    var locationFacilityName: String? = null
    var locationAddressStreet: String? = null
    var locationAddressCity: String? = null
    var locationAddressState: String? = null
    var locationAddressPostalCode: String? = null
    var locationReebookPhoneNumber: String? = null
    var locationCancelPhoneNumber: String? = null
    var appointmentDescription: String? = null
    var locationDescription: String? = null
    var locationAdditionalInfo: String? = null
    var videoVisitAdhoc: Boolean? = false
    var source: String? = null
    var created: String? = null
    var referral: String? = null
    var appointmentAdditionalInfo: String? = null
    var appointmentAdditionalInfoList: List<AppointmentAdditionalInfo>? = null
    /**
     * The default is "0", so this flag is never null.
     */
    var isDirtyAppointment: String = "0"

    /**
     * How many assets (questionnaires, forms) the appointment has; DatabaseUtils counts them.
     */
    var assetsCount: Int = 0
    /**
     * Each instance gets its own empty ArrayList, so questionnaires can be added without a null
     * check and no list is shared between appointments.
     */
    var listOfQuestionnaireData: MutableList<QuestionnaireData> = ArrayList()
}
