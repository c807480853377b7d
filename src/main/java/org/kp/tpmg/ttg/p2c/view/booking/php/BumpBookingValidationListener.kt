/*
 * Turns the outcome of a bump booking validation into an error entry. Each failure callback stores
 * a localized message under "bump_booking_error" in the given bundle, and success writes nothing.
 */
package org.kp.tpmg.ttg.p2c.view.booking.php

import android.os.Bundle

import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.ttg.p2c.utils.BumpBookingValidationCallback

//Listener to be used by the Bump Booking Validation task
class BumpBookingValidationListener
    (private val bundle: Bundle, private val activity: P2CPhpAndCustomBookingActivity) : BumpBookingValidationCallback {
    override fun onValidationSuccess() {
        //NOt required in this usecase
    }

    // Both failure callbacks write the same key, so a later call replaces an earlier message. The
    // text comes from the activity's resource map and context.
    override fun onMemberUnderAgeError() {
        bundle.putString("bump_booking_error", Utils.getStringOnKey(activity.mContext, activity.mResourceMap, "prenatal_appointments_for_members_under_age"))
    }

    override fun onNonPrimaryCareMemberError() {
        bundle.putString("bump_booking_error", Utils.getStringOnKey(activity.mContext, activity.mResourceMap, "members_can_schedule_prenatal_intake_appointments_online"))
    }
}
