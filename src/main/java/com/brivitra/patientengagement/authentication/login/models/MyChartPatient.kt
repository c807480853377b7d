package com.brivitra.patientengagement.authentication.login.models

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.NonNull
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.Patient
import com.brivitra.patientengagement.core.session.SessionThemes

/**
 * A patient the signed-in user may act for (the user themself, or a proxy subject). Its colors
 * are the current organization's person colors for its color index.
 */
open class MyChartPatient : MyChartPerson(), Patient {

    @ColorInt
    override fun getColor(@NonNull context: Context): Int {
        val theme = SessionThemes.getCurrentPETheme() ?: return Color.parseColor("#258cdb")
        val identifier = when (colorIndex) {
            2 -> IPETheme.BrandedColor.PERSON_COLOR_2
            3 -> IPETheme.BrandedColor.PERSON_COLOR_3
            4 -> IPETheme.BrandedColor.PERSON_COLOR_4
            5 -> IPETheme.BrandedColor.PERSON_COLOR_5
            6 -> IPETheme.BrandedColor.PERSON_COLOR_6
            7 -> IPETheme.BrandedColor.PERSON_COLOR_7
            else -> IPETheme.BrandedColor.PERSON_COLOR_1
        }
        return theme.getBrandedColor(context, identifier)
    }

    @ColorInt
    override fun getTextColor(@NonNull context: Context): Int {
        val theme = SessionThemes.getCurrentPETheme() ?: return Color.WHITE
        val identifier = when (colorIndex) {
            2 -> IPETheme.BrandedColor.PERSON_TEXT_COLOR_2
            3 -> IPETheme.BrandedColor.PERSON_TEXT_COLOR_3
            4 -> IPETheme.BrandedColor.PERSON_TEXT_COLOR_4
            5 -> IPETheme.BrandedColor.PERSON_TEXT_COLOR_5
            6 -> IPETheme.BrandedColor.PERSON_TEXT_COLOR_6
            7 -> IPETheme.BrandedColor.PERSON_TEXT_COLOR_7
            else -> IPETheme.BrandedColor.PERSON_TEXT_COLOR_1
        }
        return theme.getBrandedColor(context, identifier)
    }
}
