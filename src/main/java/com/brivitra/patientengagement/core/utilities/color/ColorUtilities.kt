package com.brivitra.patientengagement.core.utilities.color

import androidx.core.graphics.toColorInt

/**
 * Color helpers.
 */
object ColorUtilities {
    /**
     * The color of a "#RRGGBB" or "#AARRGGBB" string, or null when it is not one.
     */
    @JvmStatic
    fun hexToColor(hex: String?): Int? {
        if (hex.isNullOrBlank()) return null
        return try {
            hex.trim().toColorInt()
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
