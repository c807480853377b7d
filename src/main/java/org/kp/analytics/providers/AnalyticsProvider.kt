package org.kp.analytics.providers

import android.app.Activity
import org.kp.analytics.core.KPAnalytics
import org.kp.analytics.util.AnalyticsEvent

/**
 * A destination of analytics: told of events and errors and of the activities' lifecycle.
 */
interface AnalyticsProvider {

    fun recordEvent(event: String?, attributes: Map<String, String>?, type: KPAnalytics.EventType, path: String?, group: String?)

    fun recordError(event: AnalyticsEvent, attributes: Map<String, String>?, type: KPAnalytics.EventType, path: String?, group: String?)

    fun create(activity: Activity) {}

    fun start(activity: Activity) {}

    fun resume(activity: Activity) {}

    fun pause(activity: Activity) {}

    fun stop() {}
}
