/*
 * Holds one button's link and display text, read by Gson from the button_link and button_text JSON
 * keys.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.cancerdetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Button(

        @SerializedName("button_link") @Expose
        var buttonLink: String?,
        @SerializedName("button_text") @Expose
        var buttonText: String?
)
