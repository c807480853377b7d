/*
 * Gson-mapped facility reference with code, full name and org id. It implements Serializable
 * because AppointmentProvider holds it and is itself Serializable.
 */
package org.kp.tpmg.ttg.p2c.models.json

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AppointmentFacility : Serializable {
    @SerializedName("facilityCode")
    var facilityCode: String? = null

    @SerializedName("facilityFullName")
    var facilityFullName: String? = null

    @SerializedName("orgFacilityId")
    var orgFacilityId: String? = null
}
