/**
 * Stand-in for the meeting engine's API (no engine runs here): the render part of the engine, as its
 * controller hands it out.
 */
package us.zoom.component.sdk.meetingsdk.api.render

interface RenderController {
    fun getVideoRenderNative(): VideoRenderNative

    fun getShareRenderNative(): ShareRenderNative
}
