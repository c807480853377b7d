package com.brivitra.patientengagement.core.session.theme.styles

import android.graphics.Typeface

/**
 * The weights a theme may give a font, by the names the theme settings use.
 */
enum class ThemeFontWeight(val attributeValue: String, private val weight: Int) {
    Regular("regular", 400),
    Medium("medium", 500),
    Semibold("semibold", 600),
    Bold("bold", 700);

    fun getTypeface(): Typeface = Typeface.create(Typeface.DEFAULT, weight, false)

    companion object {
        /**
         * An unknown or missing name gives null.
         */
        fun fromAttributeValue(value: String?): ThemeFontWeight? =
            entries.firstOrNull { it.attributeValue.equals(value?.trim(), ignoreCase = true) }
    }
}
