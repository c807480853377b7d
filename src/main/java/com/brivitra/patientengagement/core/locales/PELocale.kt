package com.brivitra.patientengagement.core.locales

import java.util.Locale

/**
 * A locale of the library: a supported language, with a region and a script where they matter.
 */
data class PELocale(val language: LanguageCodes, val region: RegionCodes? = null, val script: ScriptCodes? = null) {

    /**
     * The full tag, e.g. "en-US" or "zh-Hans-CN".
     */
    val code: String
        get() = listOfNotNull(language.code, script?.code, region?.code).joinToString("-")

    /**
     * The tag the server takes in the X-Epic-Locale header: language and region, e.g. "en-US".
     */
    val commandCode: String
        get() = listOfNotNull(language.code, region?.code).joinToString("-")

    fun toLocale(): Locale = Locale.forLanguageTag(code)

    companion object {
        /**
         * Reads a tag such as "en-US", "en_US" or "zh-Hans-CN"; null when its language is not one of
         * the supported ones.
         */
        @JvmStatic
        fun fromString(tag: String?): PELocale? {
            val parts = tag?.split('-', '_')?.filter { it.isNotEmpty() } ?: return null
            val language = LanguageCodes.values().firstOrNull { it.code.equals(parts.firstOrNull(), ignoreCase = true) }
                ?: return null
            val rest = parts.drop(1)
            val script = ScriptCodes.values().firstOrNull { s -> rest.any { it.equals(s.code, ignoreCase = true) } }
            val region = RegionCodes.values().firstOrNull { r -> rest.any { it.equals(r.code, ignoreCase = true) } }
            return PELocale(language, region, script)
        }

        /**
         * English, with no region.
         */
        @JvmStatic
        fun getEnglish() = PELocale(LanguageCodes.ENGLISH)

        @JvmStatic
        fun getEnglishUS() = PELocale(LanguageCodes.ENGLISH, RegionCodes.UNITEDSTATES)

        @JvmStatic
        fun getEnglishGB() = PELocale(LanguageCodes.ENGLISH, RegionCodes.UNITEDKINGDOM)

        @JvmStatic
        fun getGibberish() = PELocale(LanguageCodes.GIBBERISH, RegionCodes.EPIC)

        @JvmStatic
        fun getArabicAE() = PELocale(LanguageCodes.ARABIC, RegionCodes.UNITEDARABEMIRATES)

        @JvmStatic
        fun getArabicSA() = PELocale(LanguageCodes.ARABIC, RegionCodes.SAUDIARABIA)

        @JvmStatic
        fun getArabicLB() = PELocale(LanguageCodes.ARABIC, RegionCodes.LEBANON)

        @JvmStatic
        fun getRussian() = PELocale(LanguageCodes.RUSSIAN, RegionCodes.RUSSIA)

        /**
         * The locales of the tags, leaving out a tag whose language is not a supported one.
         */
        @JvmStatic
        fun fromStringArray(tags: List<String>?): MutableList<PELocale> =
            tags.orEmpty().mapNotNull { fromString(it.trim()) }.toMutableList()

        /**
         * One locale for each language that the library's texts are translated into: every
         * supported language but Russian and the test language (Gibberish).
         */
        @JvmStatic
        fun getTranslatedLocales(): MutableList<PELocale> =
            LanguageCodes.values().filter { it != LanguageCodes.RUSSIAN && it != LanguageCodes.GIBBERISH }
                .map { PELocale(it) }.toMutableList()
    }
}
