package us.zoom.clinical.notes.floatview.callback

/**
 * The float web view's side that its page logic talks to: a script to run in the float page, and
 * the page telling it is ready.
 */
interface FloatViewPageCallback {
    fun sendJavaScript(js: String?)

    fun onWebReady()
}
