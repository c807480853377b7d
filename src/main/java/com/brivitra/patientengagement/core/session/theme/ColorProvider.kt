package com.brivitra.patientengagement.core.session.theme

import com.brivitra.patientengagement.core.session.IPETheme

/**
 * Resolves a branded color of the current theme; null when the theme has none.
 */
interface ColorProvider {
    fun getBrandedColor(color: IPETheme.BrandedColor): Int?
}
