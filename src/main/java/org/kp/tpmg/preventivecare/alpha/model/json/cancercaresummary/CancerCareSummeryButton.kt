/*
 * Gson model for a button, reading the JSON keys button_link and button_text into camelCase
 * properties.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.cancercaresummary

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Both fields are nullable, so missing JSON keys leave them null.
 */
data class CancerCareSummeryButton(
        @Expose
        @SerializedName("button_link")
        var buttonLink: String?,
        @Expose
        @SerializedName("button_text")
        var buttonText: String?
): Serializable {

}
