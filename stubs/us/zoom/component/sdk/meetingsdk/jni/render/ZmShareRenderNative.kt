/**
 * Stand-in for the meeting engine's native ShareRenderNative (no engine library is loaded here; no
 * meeting ever runs): a share unit has its first frame only when the engine's side (a test) says so
 * (firstFrameReceived).
 */
package us.zoom.component.sdk.meetingsdk.jni.render

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.render.ShareRenderNative

class ZmShareRenderNative : ShareRenderNative {
    var firstFrameReceived = false

    override fun isFirstFrameReceived(confInstInfo: ConfInstInfo, renderInfo: Long): Boolean =
        firstFrameReceived
}
