package com.brivitra.patientengagement.core.session.theme.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Model object for holding an individual style's attributes.
 */
class ThemeStyleAttribute : Serializable {
    /**
     * Looked up ignoring case through ThemeStyle.getAttributeValue.
     */
    @SerializedName("Key")
    var key: String = ""

    @SerializedName("Value")
    var value: String = ""
}
