package org.kp.tpmg.ttg.p2c.constants

/**
 * Enum class to hold the time preference constants
 */
public enum class TimePreference(val numVal : String, val timeValue : String) {

    /**
     * Every entry has numVal "AM", so only timeValue tells them apart.
     */
    AM("AM", "AM"),
    PM("AM", "PM"),
    EVE("AM", "EVE")
}
