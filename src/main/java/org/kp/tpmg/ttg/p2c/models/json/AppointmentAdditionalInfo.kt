package org.kp.tpmg.ttg.p2c.models.json

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One name and value of an appointment's "additionalInfo" list (a flag such as "consentFlag").
 * Serializable, as the appointment objects that hold it are.
 */
class AppointmentAdditionalInfo : Serializable {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("value")
    var value: String? = null
}
