/*
 * Carries reschedule fields as mutable properties set after construction with the no-argument
 * constructor.
 */
package org.kp.tpmg.ttg.p2c.models.requestobjects

import com.google.gson.annotations.SerializedName

class RescheduleApptReqObj {
    /**
     * referralId and slotState start as empty strings, so Gson writes them even when never
     * assigned, while a bookingReasonNote left null is omitted by default.
     */
    @SerializedName("referralId")
    var referralId: String? = ""

    @SerializedName("slotState")
    var slotState: String? = ""

    @SerializedName("bookingReasonNote")
    var bookingReasonNote: String? = null
}
