/*
 * Maps one phone entry from JSON through Gson. All three properties are nullable, mutable and
 * default to null.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.registermemberanddevice

import com.google.gson.annotations.SerializedName

data class Phones (
    @SerializedName("phoneType") var phoneType : String? = null,
    @SerializedName("phoneTitle") var phoneTitle: String? = null,
    @SerializedName("phoneNumber") var phoneNumber : String? = null
)
