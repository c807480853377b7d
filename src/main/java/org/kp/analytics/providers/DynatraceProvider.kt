package org.kp.analytics.providers

import android.content.Context
import com.dynatrace.android.agent.Dynatrace
import com.dynatrace.android.agent.WebRequestTiming
import com.dynatrace.android.agent.conf.DynatraceConfigurationBuilder
import org.kp.analytics.core.KPAnalytics
import org.kp.analytics.log.Logger2
import org.kp.analytics.util.AnalyticsEvent
import org.kp.analytics.util.DynatraceInfo

/**
 * Reports to Dynatrace: events and errors as log lines of the agent, and the timing of web
 * requests (tag and timing from getDynaTraceUtil).
 */
class DynatraceProvider(private val context: Context, private val dynatraceInfo: DynatraceInfo? = null) : AnalyticsProvider {

    private val util = DynaTraceUtil()

    /** Starts the agent with the given configuration; without one the agent is left as it is. */
    fun startDynatrace(isProd: Boolean) {
        dynatraceInfo?.let {
            Dynatrace.startup(
                context,
                DynatraceConfigurationBuilder(it.applicationId, it.url)
                    .withDebugLogging(!isProd && it.debugLevelDebugging == true)
                    .withUserOptIn(it.userOptIn ?: false)
                    .withCrashReporting(true)
                    .buildConfiguration()
            )
        }
    }

    fun getDynaTraceUtil(): DynaTraceUtil = util

    override fun recordEvent(event: String?, attributes: Map<String, String>?, type: KPAnalytics.EventType, path: String?, group: String?) {
        Logger2.i(TAG, "$type $group/$path: $event ${attributes ?: ""}")
    }

    override fun recordError(event: AnalyticsEvent, attributes: Map<String, String>?, type: KPAnalytics.EventType, path: String?, group: String?) {
        Logger2.e(TAG, "$type $group/$path: ${event.code} ${event.title} ${event.message} ${attributes ?: ""}")
    }

    /**
     * Request tracing: a tag to send with a request and the timing that measures it.
     */
    class DynaTraceUtil {

        /** A new tag and its timing, or null while the agent has not started. */
        fun getTagAndTiming(): Pair<String, WebRequestTiming>? {
            val tag = Dynatrace.getRequestTag() ?: return null
            return Pair(tag, Dynatrace.getWebRequestTiming(tag))
        }

        fun stopRequestTracing(timing: WebRequestTiming, url: String, httpsCode: Int, responseSuccessful: Boolean) {
            timing.stopWebRequestTiming(url, httpsCode, if (responseSuccessful) "OK" else "FAILED")
        }
    }

    private companion object {
        const val TAG = "DynatraceProvider"
    }
}
