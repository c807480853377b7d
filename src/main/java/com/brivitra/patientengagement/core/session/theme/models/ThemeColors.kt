package com.brivitra.patientengagement.core.session.theme.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Model object for holding values for the site-wide theme colors.
 */
class ThemeColors : Serializable {
    @SerializedName("Colors")
    private val colors: List<ThemeColor>? = null

    /**
     * Returns null when the list is absent or nothing matches. Keys compare case-sensitively, and
     * the first duplicate wins.
     */
    fun getValue(key: String): String? {
        return colors?.find { it.key == key }?.value
    }
}
