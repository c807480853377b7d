package epic.mychart.android.library.utilities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.LocaleList
import android.telephony.PhoneNumberUtils
import android.text.Editable
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.IHomePageComponentAPI
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.locales.ArabicLocaleHandler
import com.brivitra.patientengagement.core.locales.DeviceLocaleReader
import com.brivitra.patientengagement.core.locales.LanguageCodes
import com.brivitra.patientengagement.core.locales.LocaleSettings
import com.brivitra.patientengagement.core.locales.PELocale
import com.brivitra.patientengagement.core.locales.PreloginLocales
import com.brivitra.patientengagement.core.utilities.StringUtils2
import epic.mychart.android.library.customobjects.MyChartManager
import epic.mychart.android.library.prelogin.WebServer
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

/**
 * An object that handles locales.
 */
class LocaleUtil {
    class LocaleSwitchReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // While suppressed, no recompute or notification happens.
            if (NavigationLog.isSuppressed(context)) { return }

            handleLocaleSwitch(context)
        }
    }

    companion object {

        const val STORED_PREFERRED_LOCALE_KEY = "STORED_PREFERRED_LOCALE#"

        /**
         * Both overrides are shared by all callers for the life of the process and change only
         * through the setters.
         */
        private var currentLocaleOverride: PELocale? = null
        private var formatterLocaleOverride: PELocale? = null

        /**
         * Checks to see if the user updated their device locales and notifies the rest of the app if so.
         */
        @JvmStatic
        private fun doLocaleSwitchIfNeeded(context: Context) {
            // This runs on every getCurrentLocaleAwareContext call, so the comparison keeps the
            // recompute and the home page notifications to calls where the device list differs.
            val androidDeviceLocales = LocaleList.getDefault().toLanguageTags()
            val ourKnownPreferredLocales = DeviceLocaleReader.getUserPreferredLanguages()

            if (androidDeviceLocales != ourKnownPreferredLocales) {
                handleLocaleSwitch(context)
            }
        }

        /**
         * Updates the current locale and notifies the home page of the change.
         */
        @JvmStatic
        fun handleLocaleSwitch(context: Context){
            // Locales are recomputed before notifying, so the reloaded menu and feed read the new
            // locale. If no home page API is registered, the notifications are skipped.
            recomputeLocales(context)
            val api: IHomePageComponentAPI? = ComponentRegistry.componentAPIProvider.get(ComponentAPIKey.HomePage, IHomePageComponentAPI::class.java)
            api?.notifyReloadMenu(context)
            api?.notifyFeedInvalidated(context)
        }

        /**
         * Returns a currency locale with the correct currency symbol display and language given the override locale
         */
        private fun formatterRegionWithCurrentLanguage(formatterLocale: PELocale): PELocale {
            // Region comes from the formatter locale, language and script from the current locale
            return PELocale(getCurrentPELocale().language, formatterLocale.region, getCurrentPELocale().script)
        }

        /**
         * Formats the given [phoneNumber] to look proper for the current locale.
         */
        @JvmStatic
        fun formatNumber(phoneNumber: Editable): CharSequence {
            val androidLocale = androidFormatterLocale
            // The number is normalized before formatting, and the country comes from the formatter
            // locale. An Arabic-handled formatter therefore formats as "GB".
            return PhoneNumberUtils.formatNumber(PhoneNumberUtils.normalizeNumber(phoneNumber.toString()), androidLocale.country)
        }

        /**
         * Returns a list of allowed locales that the user can switch into.
         */
        @JvmStatic
        fun getAllowedLocales(context: Context): List<PELocale> {
            // The cached server is a fallback only for branded apps. A non-branded app with no
            // current server gets an empty list.
            val localeSource = WebServer.currentServer
                ?: if (MyChartManager.isBrandedApp()) WebServer.getCachedServer() else null

            return localeSource?.getAllowedLocales(context) ?: ArrayList()
        }

        /**
         * Returns the Android Locale object that corresponds with the user's current formatter locale.
         */
        @JvmStatic
        val androidFormatterLocale: Locale
            get() = getFormatterLocale().toLocale()

        /**
         * Returns the locale to be sent in commands to the server.
         */
        @JvmStatic
        fun getCommandLocale(): PELocale {
            // A Mongolian current locale is sent to the server as the gibberish locale.
            if (getCurrentPELocale().language == LanguageCodes.MONGOLIAN) {
                return PELocale.getGibberish()
            }
            return getCurrentPELocale()
        }

        /**
         * Returns the user's current currency locale.
         */
        @JvmStatic
        fun getCurrencyFormatterLocale(): PELocale {
            // An override wins as it is. Otherwise the base locale supplies the region and the
            // current locale supplies the language, so a current "es" with base "en-US" gives
            // language "es" and region "US". Arabic handling and the server formatter setting are
            // not applied here.
            val formatterLocale = formatterLocaleOverride ?: formatterRegionWithCurrentLanguage(baseFormatterLocale)

            return formatterLocale
        }

        /**
         * Returns the user's current Android Locale object.
         */
        @JvmStatic
        val currentLocale: Locale
            get() = getCurrentPELocale().toLocale()

        @JvmStatic
        fun getCurrentLocaleAwareContext(context: Context): Context {
            // The device locales are checked first, so the returned context reflects a device
            // change made since the last call.
            doLocaleSwitchIfNeeded(context)

            return getLocaleAwareContext(context, currentLocale)
        }

        /**
         * Returns the current locale override (if set) to be used throughout the app.
         */
        @JvmStatic
        fun getCurrentLocaleOverride(): PELocale? {
            return currentLocaleOverride
        }

        /**
         * Returns the locale settings to be used in debugging.
         */
        @JvmStatic
        fun getCurrentLocaleSettingsForDebug(): LocaleSettings? {
            val applicationComponent: ApplicationComponent? = ComponentRegistry.componentAPIProvider.get(ComponentAPIKey.Application, ApplicationComponent::class.java)
            // Outside internal builds this always returns null. The cached server is used without
            // a locale-source check.
            if (applicationComponent?.isInternalBuild == true) {
                WebServer.currentServer?.takeIf { it.hasLocaleSource() }?.let {
                    return it.getLocaleSource()
                }
                WebServer.getCachedServer()?.let {
                    return it.getLocaleSource()
                }
            }

            return null
        }

        /**
         * Returns the app's current locale.
         */
        @JvmStatic
        fun getCurrentPELocale(): PELocale {
            // Precedence is the override, then the current server only if it has a locale source,
            // then the cached server without that check, then the prelogin locale.
            return currentLocaleOverride
                ?: WebServer.currentServer?.takeIf { it.hasLocaleSource() }?.let {
                it.currentLocale
                    }
                ?: WebServer.getCachedServer()?.currentLocale
                ?: PreloginLocales.getPreloginLocale()
        }

        /**
         * Returns the app's default locale from the current server, if one is set. Otherwise, returns the base English locale.
         */
        @JvmStatic
        fun getDefaultLocale(): PELocale {
            return WebServer.currentServer?.takeIf { it.hasLocaleSource() }?.let {
                it.getDefaultLocale()
            } ?: WebServer.getCachedServer()?.getDefaultLocale() ?: PELocale.getEnglishUS()
        }

        /**
         * Returns the user's current formatting locale.
         */
        @JvmStatic
        fun getFormatterLocale(): PELocale {
            // An override is returned as it is, with no Arabic handling and no language merge.
            // Otherwise the server's formatter setting is used, or the base locale if there is
            // none. Arabic-handled locales become English (GB) whatever the current language is.
            // For any other locale the region is kept and the language and script come from the
            // current locale.
            return formatterLocaleOverride
                ?: baseFormatterLocale.let { baseLocale ->
                    (WebServer.currentServer ?: WebServer.getCachedServer())
                        ?.formatterLocaleSetting
                        ?: baseLocale
                }.let { formatterLocale ->
                    // Locales that need Arabic handling are formatted with the English (GB) locale
                    if (ArabicLocaleHandler.needsArabicHandling(formatterLocale)) {
                        PELocale.getEnglishGB()
                    } else {
                        formatterRegionWithCurrentLanguage(formatterLocale)
                    }
                }
        }

        /**
         * Returns the current formatter locale override (if set).
         */
        @JvmStatic
        fun getFormatterLocaleOverride(): PELocale? {
            return formatterLocaleOverride
        }

        /**
         * Returns a locale-aware context from the given [locale].
         */
        @JvmStatic
        fun getLocaleAwareContext(context: Context, locale: Locale): Context {
            val newConfig = Configuration(context.resources.configuration)
            newConfig.setLocale(locale)
            // This changes the process-wide default, so later formatting that relies on the
            // default locale uses this locale too.
            Locale.setDefault(locale)
            return context.createConfigurationContext(newConfig)
        }

        /**
         * Returns the Locale object that represents the locale on the currently active server.
         */
        @JvmStatic
        fun getServerLocale(): PELocale {
            // Both steps read only the current server, and the cached server is never consulted.
            // The result is the server locale, then the parsed formatterLocale string, then en-US.
            return WebServer.currentServer?.let {
                it.defaultLocale
            } ?: WebServer.currentServer?.let {
                it.formatterLocale?.let { formatterLocale -> PELocale.fromString(formatterLocale) }
            } ?: PELocale.getEnglishUS()
        }

        /**
         * Returns whether the order should be month, then day.
         * @return true if month then day, false otherwise
         */
        @JvmStatic
        fun isOrderMonthWeekday(): Boolean {
            // These Arabic locales always report false, whatever their date pattern says.
            val bannedLocales = listOf(PELocale.getArabicAE(), PELocale.getArabicSA(), PELocale.getArabicLB())
            if (bannedLocales.contains(getCurrentPELocale())) {
                return false
            }

            val format = DateUtil.getDateFormat(DateUtil.DateFormatType.MONTH_DATE_SHORT)

            if (format is SimpleDateFormat) {
                val pattern = format.toPattern()
                if (!StringUtils2.isNullOrWhiteSpace(pattern)) {
                    // Only the first pattern character decides, in either case. "MMM d" gives true
                    // and "d MMM" gives false. Any other first character, a blank pattern or a
                    // non-SimpleDateFormat falls through to true.
                    val firstChar = pattern.substring(0, 1)
                    val monthFirst = "m"
                    val dayFirst = "d"
                    when (firstChar.lowercase()) {
                        monthFirst -> return true
                        dayFirst -> return false
                    }
                }
            }

            return true
        }

        /**
         * Returns a locale matching the accept language header (for prelogin) or matched device locales (for post-login), if possible.
         */
        @JvmStatic
        fun match(context: Context, deviceLocales: List<PELocale>): PELocale {
            // The cached server is tried only in branded apps, and PreloginLocales.match() is the
            // last resort.
            return WebServer.currentServer
                ?.matchLocale(context, deviceLocales)
                ?: (if (MyChartManager.isBrandedApp()) {
                    WebServer.getCachedServer()?.matchLocale(context, deviceLocales)
                } else null)
                ?: PreloginLocales.match()
        }

        /**
         * Recomputes user and server locale information.
         */
        @JvmStatic
        fun recomputeLocales(context: Context) {
            // Device languages are stored first. Because doLocaleSwitchIfNeeded compares against
            // this stored value, the same device list does not trigger another switch.
            DeviceLocaleReader.updateUserPreferredLanguages()
            WebServer.currentServer?.refreshLocaleSource(context)
            PreloginLocales.updatePreloginLocale()
        }

        /**
         * Sets the given [locale] as the locale to be used throughout the app.
         */
        @JvmStatic
        fun setCurrentLocaleOverride(locale: PELocale?) {
            // Passing null clears the override, and the server and prelogin chain is used again.
            currentLocaleOverride = locale
        }

        /**
         * Sets the given [locale] as the locale to be used in formatters throughout the app.
         */
        @JvmStatic
        fun setFormatterLocaleOverride(locale: PELocale?) {
            formatterLocaleOverride = locale
        }

        /**
         * Returns the app's origin locale based on whether the app is branded or not.
         */
        private val baseFormatterLocale: PELocale
            get() {
                // This is evaluated on every access, so it follows server changes.
                return if (MyChartManager.isBrandedApp()) {
                    getBaseFormatterLocaleForBrandedApp()
                } else {
                    getBaseFormatterLocaleForStandardApp()
                }
            }

        /**
         * Returns the base app formatter locale for branded apps.
         */
        private fun getBaseFormatterLocaleForBrandedApp(): PELocale {
            // Branded apps fall back to the cached server. Standard apps fall to the prelogin
            // locale instead.
            return WebServer.currentServer?.defaultLocale
                ?: WebServer.getCachedServer()?.defaultLocale
                ?: PELocale.getEnglishUS()
        }

        /**
         * Returns the base app formatter locale for standard (non-branded) apps.
         */
        private fun getBaseFormatterLocaleForStandardApp(): PELocale {
            return WebServer.currentServer
                ?.defaultLocale
                ?: WebServer.currentServer?.let{
                    PELocale.fromString(it.formatterLocale)
                } ?: PreloginLocales.getPreloginLocale()
        }
    }
}
