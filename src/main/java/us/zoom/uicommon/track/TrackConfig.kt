package us.zoom.uicommon.track

/**
 * How a page is tracked in the usage telemetry: whether it is tracked at all, and whether its
 * showing counts as a page view of [pageName].
 */
open class TrackConfig(val pageName: String) {
    var isTrackable: Boolean = false
    var isPageView: Boolean = false
}
