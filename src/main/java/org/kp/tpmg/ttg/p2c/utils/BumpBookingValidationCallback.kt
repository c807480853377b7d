package org.kp.tpmg.ttg.p2c.utils

/**
 * Outcome of checking whether a member may book a prenatal (bump) appointment online.
 */
interface BumpBookingValidationCallback {
    fun onValidationSuccess()

    fun onMemberUnderAgeError()

    fun onNonPrimaryCareMemberError()
}
