/*
 * A flat, Serializable row that combines a facility's address and coordinates with its formatted
 * hours and a department name. It also carries a distance string that Room ignores, and helpers
 * that format the name and address for display.
 */
package org.kp.tpmg.ttg.facility.model

import androidx.room.Ignore
import java.io.Serializable

data class FacDeptClass(
    var _id: Int?,
    var name: String?,
    var street: String?,
    var city: String?,
    var state: String?,
    var zip: String?,
    var latitude: Double?,
    var longitude: Double?,
    var formattedHours: String?,
    var departmentName: String?
) : Serializable {
    @Ignore
    var distance = "0.0"

    fun nameInUppercase(): String? {
        return name?.uppercase()
    }

    fun toDisplayAddress(): String {
        return "${street}\n${city}, ${state} ${zip}"
    }

    fun toMarkerAddress(): String {
        return "${street}, ${city}, ${state} ${zip}"
    }
}
