package com.brivitra.patientengagement.core.locales

import android.content.Context

/**
 * Where an organization's languages come from: its default locale and the locales it allows.
 */
interface LocaleSource {

    fun getDefaultLocale(): PELocale

    fun getAllowedLocales(context: Context): List<PELocale>
}
