package org.kp.tpmg.ttg.p2c.constants

/**
 * Enum class to hold the appointment scheduling source constants.
 */
public enum class AppointmentSchedulingSource(val source:String) {

    Online("online"),
    Vaccine("covidvaccine"),
    HealthReminder("healthReminders"),
    GetCare("getcare"),
    SomeOneElse("someoneelse"),
    Referral("referral"),
    /**
     * Unknown's source is the literal text "Empty", not an empty string.
     */
    Unknown("Empty")
}
