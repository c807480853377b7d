/*
 * Bundles a parsed confirmation response with its HTTP status code and a vaccine-booking flag.
 */
package org.kp.tpmg.ttg.p2c.models

import org.kp.tpmg.ttg.p2c.models.json.confirm.ConfirmationBaseResponse

class ConfirmAppointmentWrapperClass {
    var response: ConfirmationBaseResponse? = null
    var isVaccineBooking = false
    var httpStatusCode = 0
}
