/**
 * Stand-in for the native telemetry engine (not part of this build), which sends usage events to
 * the telemetry server. Without the engine there is nowhere to send them: each event is dropped.
 * An event is the five numbers that name it (event, location, name, source, feature), with an
 * optional type and text, or with the event's extra details.
 */
package us.zoom.telemetry.jni

import us.zoom.telemetry.jni.entities.TelemetryEventInfo

class TelemetryHelper private constructor() {

    fun trackEvent(event: Int, location: Int, name: Int, source: Int, feature: Int) {
    }

    fun trackEvent(event: Int, location: Int, name: Int, source: Int, feature: Int, type: Int, text: String?) {
    }

    fun trackEvent(event: Int, location: Int, name: Int, source: Int, feature: Int, info: TelemetryEventInfo) {
    }

    companion object {
        private val instance = TelemetryHelper()

        @JvmStatic
        fun getInstance(): TelemetryHelper = instance
    }
}
