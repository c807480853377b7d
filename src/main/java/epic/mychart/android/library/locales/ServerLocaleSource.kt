/*
 * Serves one server's language settings as a LocaleSource.
 */
package epic.mychart.android.library.locales

import android.content.Context
import com.brivitra.patientengagement.core.locales.LocaleSource
import com.brivitra.patientengagement.core.locales.PELocale
import epic.mychart.android.library.prelogin.WebServer

/**
 * The languages that the server's own settings give (DEFAULTLANGUAGE, ALLOWEDLANGUAGES).
 */
class ServerLocaleSource(private val server: WebServer) : LocaleSource {

    /**
     * Tries the server's locale, then its language code, then English.
     */
    override fun getDefaultLocale(): PELocale =
        server.defaultLocale ?: PELocale.fromString(server.defaultLanguage) ?: PELocale.getEnglish()

    /**
     * Splits the comma-separated setting, so "en,es" gives two codes.
     */
    override fun getAllowedLocales(context: Context): List<PELocale> =
        PELocale.fromStringArray(server.allowedLanguages.split(","))
}
