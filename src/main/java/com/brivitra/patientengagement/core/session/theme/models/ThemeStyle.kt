/*
 * Holds one named style and its key/value attributes, and looks up an attribute's value by key.
 */
package com.brivitra.patientengagement.core.session.theme.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Model object for holding a single style.
 */
class ThemeStyle : Serializable {
    @SerializedName("Name")
    var name: String = ""

    @SerializedName("Attributes")
    var attributes: List<ThemeStyleAttribute> = listOf()

    fun getAttributeValue(key: String): String? {
        // Keys match ignoring case; the first match wins, and the result is null if none matches.
        return attributes.firstOrNull { it.key.equals(key, ignoreCase = true) }?.value
    }
}
