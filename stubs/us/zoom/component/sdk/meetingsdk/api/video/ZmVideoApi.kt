/**
 * Stand-in for the meeting engine's API (no engine runs here): the video part of the engine, as its
 * controller hands it out.
 */
package us.zoom.component.sdk.meetingsdk.api.video

interface ZmVideoApi {
    fun getVideoSession(): VideoInfoProvider
}
