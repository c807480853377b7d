package com.brivitra.patientengagement.core.locales

/**
 * The locale before sign-in, when no organization gives one: the first of the device's preferred
 * locales whose language the library is translated into,
 * else English (US).
 */
object PreloginLocales {

    private var preloginLocale: PELocale? = null

    /** The locale as last worked out ([updatePreloginLocale]); worked out on first use. */
    @JvmStatic
    fun getPreloginLocale(): PELocale = preloginLocale ?: match().also { preloginLocale = it }

    @JvmStatic
    fun match(): PELocale {
        val translated = PELocale.getTranslatedLocales()
        for (locale in DeviceLocaleReader().readLocales()) {
            translated.firstOrNull { it.language == locale.language }?.let { return it }
        }
        return PELocale.getEnglishUS()
    }

    /** Works the locale out again from the device's preferred locales. */
    @JvmStatic
    fun updatePreloginLocale() {
        preloginLocale = match()
    }
}
