package org.kp.analytics.providers

import android.app.Activity
import android.app.Application
import org.kp.analytics.core.KPAnalytics
import org.kp.analytics.log.Logger2
import org.kp.analytics.providers.KPAdobeProvider.LogLevel.AdobeLogLevelEnum
import org.kp.analytics.util.AnalyticsEvent

/**
 * Records events, errors and the screens shown for Adobe analytics under the environment's app
 * id. Without the Adobe SDK in the app, the records go to the analytics log at the given level (none
 * when null).
 */
class AdobeProvider(private val environmentAppId: String, private val logLevel: AdobeLogLevelEnum?) : KPAdobeProvider(), AnalyticsProvider {

    private var started = false

    fun startAdobe(application: Application?) {
        started = application != null
    }

    override fun recordEvent(event: String?, attributes: Map<String, String>?, type: KPAnalytics.EventType, path: String?, group: String?) {
        log("$type $group/$path: $event ${attributes ?: ""}")
    }

    override fun recordError(event: AnalyticsEvent, attributes: Map<String, String>?, type: KPAnalytics.EventType, path: String?, group: String?) {
        log("$type $group/$path: ${event.code} ${event.title} ${event.message}")
    }

    override fun resume(activity: Activity) {
        log("screen ${activity.javaClass.simpleName}")
    }

    private fun log(message: String) {
        if (started && logLevel != null) Logger2.i("AdobeProvider[$environmentAppId]", message)
    }
}
