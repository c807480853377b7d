/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's ShareRenderNative calls.
 */
package us.zoom.component.sdk.meetingsdk.api.render

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

interface ShareRenderNative {
    fun isFirstFrameReceived(confInstInfo: ConfInstInfo, renderInfo: Long): Boolean
}
