package org.kp.tpmg.ttg.p2c.callbacks

import org.kp.tpmg.ttg.p2c.models.ReferralsListWrapperClass

/**
 * What the booking screens hear from the booking steps: the "99" error of a booking call (lock or
 * book), and a referral's schedule tap. A screen overrides the ones it handles.
 */
interface P2CCallbacks {

    fun onErrorCode99CallBack(isFromLockApi: Boolean) {}

    fun onScheduleClick(referralsListWrapperClass: ReferralsListWrapperClass) {}
}
