/**
 * Stand-in for the meeting engine's API (no engine runs here): the nvf part of the engine, as its
 * controller hands it out.
 */
package us.zoom.component.sdk.meetingsdk.api.nvf

interface NVFController {
    fun getNvfNative(): NVFNative
}
