// Stand-in for the team chat's usage telemetry (not part of this build): the events go to the usage
// server through the native engine; without it there is nowhere to send them, so they are dropped.
package us.zoom.zimmsg.telemetry

class TelemetryTracker {
    companion object {
        /** A user action, named by the engine's event, source, page, feature and action codes. */
        @JvmStatic
        fun trackEvent(eventName: Int, eventSource: Int, eventLocation: Int, featureName: Int, action: Int) {
        }

        /** A showing of the page [pageName]. */
        @JvmStatic
        fun trackPageView(pageName: String) {
        }
    }
}
