/*
 * Location of a facility and department, with rebook and cancel phone numbers, a nested Address
 * and extra info text, all nullable.
 */
package org.kp.tpmg.ttg.p2c.models.json

import com.google.gson.annotations.SerializedName

class Location {
    @SerializedName("description")
    var description: String? = null

    /**
     * Gson fills the property reebookPhoneNumber from the JSON key rebookPhoneNumber, so renaming
     * the property is harmless but editing the annotation breaks the mapping.
     */
    @SerializedName("rebookPhoneNumber")
    var reebookPhoneNumber: String? = null

    @SerializedName("cancelPhoneNumber")
    var cancelPhoneNumber: String? = null

    @SerializedName("facilityId")
    var facilityId: String? = null

    @SerializedName("facilityName")
    var facilityName: String? = null

    @SerializedName("departmentName")
    var departmentName: String? = null

    @SerializedName("departmentId")
    var departmentId: String? = null

    @SerializedName("address")
    var address: Address? = null

    @SerializedName("additionalInfo")
    var additionalInfo: String? = null
}
