package us.zoom.component.sdk.meetingsdk.api.webwhiteboard

/**
 * Stand-in for the meeting engine's API (no engine runs here): the webwhiteboard part of the engine, as its
 * controller hands it out.
 */
interface WebWbCtrl {
    fun getWebWb(): WebWbApi
}
