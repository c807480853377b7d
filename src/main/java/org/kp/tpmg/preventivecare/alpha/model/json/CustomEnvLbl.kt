/*
 * Reads an optional envLbl string from JSON; it stays null when the key is missing.
 */
package org.kp.tpmg.preventivecare.alpha.model.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomEnvLbl(
    @SerializedName("envLbl")
    @Expose
    var envLbl: String? = null
)
