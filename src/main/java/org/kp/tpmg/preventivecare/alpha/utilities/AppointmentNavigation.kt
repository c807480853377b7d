/*
 * Appointment navigation targets, with NULL as an explicit no-target value.
 */
package org.kp.tpmg.preventivecare.alpha.utilities

enum class AppointmentNavigation{
    AppointmentDetails,
    AppointmentList,
    NULL
}
