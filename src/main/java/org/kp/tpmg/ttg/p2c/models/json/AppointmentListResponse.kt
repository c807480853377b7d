/*
 * Top-level Gson shape that pairs an access_token with a list of AppointmentResponse entries.
 * Either value may be null.
 */
package org.kp.tpmg.ttg.p2c.models.json

import com.google.gson.annotations.SerializedName

class AppointmentListResponse(
    @SerializedName("access_token")
    var accessToken: String?,
    @SerializedName("appointmentList")
    var appointmentList: List<AppointmentResponse>?
)
