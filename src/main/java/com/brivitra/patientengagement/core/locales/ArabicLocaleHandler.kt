package com.brivitra.patientengagement.core.locales

/**
 * Arabic locales: their numbers and dates are formatted in a Latin-script locale instead.
 */
object ArabicLocaleHandler {

    @JvmStatic
    fun needsArabicHandling(locale: PELocale?): Boolean = locale?.language == LanguageCodes.ARABIC
}
