package com.brivitra.patientengagement.core.locales

/**
 * Language codes of the supported languages.
 */
enum class LanguageCodes(val code: String) {
    /**
     * Lowercase two-letter ISO 639-1 codes; Norwegian uses the Bokmål code "nb".
     */
    ARABIC("ar"),
    DANISH("da"),
    GERMAN("de"),
    ENGLISH("en"),
    SPANISH("es"),
    FINNISH("fi"),
    FRENCH("fr"),
    NORWEGIAN("nb"),
    DUTCH("nl"),
    PORTUGUESE("pt"),
    SWEDISH("sv"),
    CHINESE("zh"),
    RUSSIAN("ru"),
    MONGOLIAN("mn"),
    // zz is a gibberish language code
    GIBBERISH("zz")
}
