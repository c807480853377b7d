package com.brivitra.patientengagement.core.locales

import android.content.Context

/**
 * The locale an organization is shown in: the first of the device's preferred locales that the
 * organization allows, else its default. [refresh] reads the device's locales again.
 */
class LocaleManager(context: Context, private val source: LocaleSource, private val deviceLocaleReader: DeviceLocaleReader) : LocaleSettings {

    private var currentLocale: PELocale = computeCurrentLocale(context)

    fun getCurrentLocale(): PELocale = currentLocale

    fun getDefaultLocale(): PELocale = source.getDefaultLocale()

    fun getAllowedLocales(context: Context): List<PELocale> = source.getAllowedLocales(context)

    /**
     * The allowed locale for the first of [locales] that has one: the same locale, else one of the
     * same language. Null when none is allowed.
     */
    fun match(context: Context, locales: List<PELocale>): PELocale? {
        val allowed = getAllowedLocales(context)
        for (locale in locales) {
            allowed.firstOrNull { it.code == locale.code }?.let { return it }
            allowed.firstOrNull { it.language == locale.language }?.let { return it }
        }
        return null
    }

    fun refresh(context: Context) {
        currentLocale = computeCurrentLocale(context)
    }

    private fun computeCurrentLocale(context: Context): PELocale =
        match(context, deviceLocaleReader.readLocales()) ?: source.getDefaultLocale()

    override fun getDebugDescription(context: Context, verbose: Boolean): String {
        val description = StringBuilder()
            .append("Current locale: ").append(currentLocale.code)
            .append("\nDefault locale: ").append(getDefaultLocale().code)
            .append("\nAllowed locales: ").append(getAllowedLocales(context).joinToString(", ") { it.code })
        if (verbose) {
            description.append("\nDevice locales: ").append(deviceLocaleReader.readLocales().joinToString(", ") { it.code })
        }
        return description.toString()
    }
}
