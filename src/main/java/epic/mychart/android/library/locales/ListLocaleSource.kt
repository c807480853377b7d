package epic.mychart.android.library.locales

import android.content.Context
import com.brivitra.patientengagement.core.locales.LocaleSource
import com.brivitra.patientengagement.core.locales.PELocale

/**
 * A fixed set of languages: the app's branding resources name the default and allowed locales.
 */
class ListLocaleSource(private val defaultLocale: PELocale, private val allowedLocales: List<PELocale>) : LocaleSource {

    override fun getDefaultLocale(): PELocale = defaultLocale

    override fun getAllowedLocales(context: Context): List<PELocale> = allowedLocales
}
