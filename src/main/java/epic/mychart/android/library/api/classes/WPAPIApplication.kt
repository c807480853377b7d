package epic.mychart.android.library.api.classes

import android.app.Activity
import android.app.Application
import android.content.Context
import java.util.Locale

/**
 * The MyChart library's hold on the host application: made once by initializeApplication, it
 * keeps the locale the library shows and the screen to open when an idle session times out.
 */
class WPAPIApplication private constructor(val application: Application) {

    /** The locale the library shows: the host's override, else the device's. */
    var currentLocale: Locale = application.resources.configuration.locales[0]
        private set

    var idleTimeoutActivityClass: Class<out Activity?>? = null
        private set

    fun setCurrentLocaleOverride(context: Context, locale: Locale) {
        currentLocale = locale
    }

    fun setIdleTimeoutActivityClass(activityClass: Class<out Activity?>?) {
        idleTimeoutActivityClass = activityClass
    }

    companion object {
        private var instance: WPAPIApplication? = null

        @JvmStatic
        fun initializeApplication(application: Application) {
            if (instance == null) {
                instance = WPAPIApplication(application)
            }
        }

        @JvmStatic
        fun getApplication(): WPAPIApplication? = instance
    }
}
