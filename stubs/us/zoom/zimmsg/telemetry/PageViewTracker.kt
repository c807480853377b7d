// Stand-in for the team chat's page-view telemetry (not part of this build): page views go to the
// usage server through the native engine; without it there is nowhere to send them, so they are
// dropped.
package us.zoom.zimmsg.telemetry

object PageViewTracker {
    /** Counts a showing of the page [pageName]. */
    @JvmStatic
    fun trackPageView(pageName: String) {
    }
}
