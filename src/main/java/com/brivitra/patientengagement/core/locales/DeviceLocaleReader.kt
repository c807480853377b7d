package com.brivitra.patientengagement.core.locales

import android.os.LocaleList

/**
 * Reads the languages the user prefers in the device's settings, and remembers the list the app
 * last worked with, so that a change of the settings can be noticed.
 */
class DeviceLocaleReader {

    /**
     * The device's preferred locales that the library supports, most preferred first.
     */
    fun readLocales(): List<PELocale> {
        val locales = LocaleList.getDefault()
        return (0 until locales.size()).mapNotNull { PELocale.fromString(locales[it].toLanguageTag()) }
    }

    companion object {
        private var userPreferredLanguages: String? = null

        /**
         * The device's preferred languages as the app last read them, as language tags ("en-US,es-MX").
         */
        @JvmStatic
        fun getUserPreferredLanguages(): String? = userPreferredLanguages

        /**
         * Reads the device's preferred languages again.
         */
        @JvmStatic
        fun updateUserPreferredLanguages() {
            userPreferredLanguages = LocaleList.getDefault().toLanguageTags()
        }
    }
}
