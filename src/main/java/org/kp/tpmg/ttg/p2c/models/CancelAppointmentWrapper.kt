package org.kp.tpmg.ttg.p2c.models

/**
 * A new wrapper reports not cancelled until isCancelled is set true.
 */
class CancelAppointmentWrapper{
    // Indicate whether appointment is cancelled or not.
    var isCancelled = false
}
