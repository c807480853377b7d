package us.zoom.libtools.utils

import java.util.Locale
import us.zoom.libtools.ZmBaseApplication

/** The language the app shows, as the meeting tells it to the engine. */
object LocaleUtils {
    /** The app's first configured locale; the JVM's default before the application starts. */
    @JvmStatic
    fun getLocale(): Locale {
        val locales = ZmBaseApplication.getAppContext()?.resources?.configuration?.locales
        return if (locales == null || locales.isEmpty) Locale.getDefault() else locales[0]
    }
}
