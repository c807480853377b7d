/**
 * Stand-in for the meeting engine's API (no engine runs here): the webwhiteboard part of the engine, as its
 * controller hands it out.
 */
package us.zoom.component.sdk.meetingsdk.api.webwhiteboard

interface WebWbCtrl {
    fun getWebWb(): WebWbApi
}
