package com.brivitra.patientengagement.core.session.theme.styles

import androidx.core.graphics.toColorInt
import com.brivitra.patientengagement.core.session.theme.models.ThemeStyle

/**
 * Reads the attribute values of a theme style, falling back when a value is absent or malformed.
 */
internal object StyleValues {
    fun color(style: ThemeStyle?, key: String): Int? {
        val value = style?.getAttributeValue(key)
        if (value.isNullOrBlank()) return null
        return try {
            value.trim().toColorInt()
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    fun float(style: ThemeStyle?, key: String): Float? = style?.getAttributeValue(key)?.trim()?.toFloatOrNull()

    fun colorString(color: Int): String = String.format("#%06x", color and 0xFFFFFF)
}
