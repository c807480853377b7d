/*
 * Call dialog variants, each carrying its own integer code from 1 to 5.
 */
package org.kp.tpmg.preventivecare.alpha.utilities

enum class CallDialogEnum(val title: Int) {
    APPT_ADVICE_TITLE(1),
    NEED_HELP_SCHEDULING(2),
    NEED_HELP(3),
    CALL_KP(4),
    CALL_TO_SCHEDULE(5)
}
