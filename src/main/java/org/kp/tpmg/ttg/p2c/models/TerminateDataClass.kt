/*
 * Holds, in one mutable object, the booking type, member ids, referral, facility, state holder,
 * session and context ids and slot state that travel together. Every field is optional and
 * defaults to null, or false for isBookForSomeoneElse.
 */
package org.kp.tpmg.ttg.p2c.models

import org.kp.tpmg.preventivecare.alpha.model.json.ReferralStateHolder
import org.kp.tpmg.ttg.p2c.models.json.AppointmentReferral

class TerminateDataClass(
    var bookingType: String? = null,
    var mrn: String? = null,
    var terminateReferral: AppointmentReferral? = null,
    var facilityID: String? = null,
    var stateHolderObj: ReferralStateHolder? = null,
    var isBookForSomeoneElse: Boolean = false,
    var bookForSomeoneMrn: String? = null,
    var eConsultJsessionId: String? = null,
    var contextId: String? = null,
    var slotState: String? = null
)
