package org.kp.analytics.providers

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.kp.analytics.core.KPAnalytics
import org.kp.analytics.util.AnalyticsEvent

/**
 * Records events and errors to Firebase Analytics.
 */
class FirebaseProvider(private val context: Context) : AnalyticsProvider {

    private val analytics: FirebaseAnalytics? by lazy {
        try {
            FirebaseAnalytics.getInstance(context)
        } catch (e: Exception) {
            null
        }
    }

    override fun recordEvent(event: String?, attributes: Map<String, String>?, type: KPAnalytics.EventType, path: String?, group: String?) {
        analytics?.logEvent(eventName(event ?: return), bundleOf(attributes, type, path, group))
    }

    override fun recordError(event: AnalyticsEvent, attributes: Map<String, String>?, type: KPAnalytics.EventType, path: String?, group: String?) {
        val bundle = bundleOf(attributes, type, path, group).apply {
            putString("code", event.code)
            putString("title", event.title)
            putString("message", event.message)
        }
        analytics?.logEvent("error", bundle)
    }

    private fun bundleOf(attributes: Map<String, String>?, type: KPAnalytics.EventType, path: String?, group: String?) =
        Bundle().apply {
            attributes?.forEach { (key, value) -> putString(eventName(key), value) }
            putString("type", type.name)
            putString("path", path)
            putString("group", group)
        }

    /** Firebase names: letters, digits and underscores, at most 40 characters. */
    private fun eventName(name: String) = name.replace(Regex("[^A-Za-z0-9_]"), "_").take(40)
}
