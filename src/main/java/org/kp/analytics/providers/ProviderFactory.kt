package org.kp.analytics.providers

import android.app.Activity

/**
 * Makes the provider named in the app's provider_names array.
 */
class ProviderFactory {

    fun getProvider(name: String, activity: Activity): AnalyticsProvider? {
        return when (name.lowercase()) {
            "dynatrace" -> DynatraceProvider(activity.applicationContext)
            "firebase" -> FirebaseProvider(activity.applicationContext)
            else -> null
        }
    }
}
