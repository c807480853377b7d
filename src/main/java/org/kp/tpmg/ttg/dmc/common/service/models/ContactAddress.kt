/*
 * Postal address with a label, two address lines, city, state and zip code, all as non-null
 * strings.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContactAddress(
        var addressLabel: String,
        var addressLine1: String,
        var addressLine2: String,
        var city: String,
        @Expose
        @SerializedName("miscText")
        var miscText: Any?,
        var stateCode: String,
        var zipCode: String
): Serializable
