/*
 * Gson-mapped set of action rules. Each rule arrives as a String rather than a Boolean, so callers
 * compare text and must handle null.
 */
package org.kp.tpmg.ttg.p2c.models.json

import com.google.gson.annotations.SerializedName

class AppointmentRules {
    @SerializedName("cancellable")
    var cancellable: String? = null

    @SerializedName("inquirable")
    var inquirable: String? = null

    @SerializedName("reschedulable")
    var reschedulable: String? = null

    @SerializedName("scheduleable")
    var scheduleable: String? = null
}
