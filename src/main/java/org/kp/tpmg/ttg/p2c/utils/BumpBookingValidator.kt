package org.kp.tpmg.ttg.p2c.utils

import android.content.Context
import org.kp.tpmg.preventivecare.alpha.controller.FrontController

/**
 * Checks whether the member [mrn] may book a prenatal (bump) appointment online: the member must
 * be of age and be the signed-in (primary) member, not a member reached by proxy.
 */
class BumpBookingValidator(private val mrn: String?) {

    fun validateUser(context: Context, callback: BumpBookingValidationCallback) {
        val frontController = FrontController.getInstance()
        val age = frontController.getMemberAgeOnMRN(context, mrn)?.trim()?.toIntOrNull()
        val memberType = frontController.getMemberTypeOnMRN(context, mrn)
        when {
            age != null && age < MINIMUM_AGE -> callback.onMemberUnderAgeError()
            !PRIMARY_MEMBER.equals(memberType, ignoreCase = true) -> callback.onNonPrimaryCareMemberError()
            else -> callback.onValidationSuccess()
        }
    }

    private companion object {
        const val MINIMUM_AGE = 18
        const val PRIMARY_MEMBER = "primary"
    }
}
