/*
 * Calendar actions, each paired with a lowercase action string.
 */
package org.kp.tpmg

enum class CalenderTags(val action: String) {
    ADD_TO_CALENDER("add_to_calender"),
    VIEW_IN_CALENDER("view_in_calender")
}
