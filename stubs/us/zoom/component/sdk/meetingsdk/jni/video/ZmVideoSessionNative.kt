/**
 * Stand-in for the meeting engine's native VideoInfoProvider (no engine library is loaded here; no
 * meeting ever runs, so no video shows a user: its id is 0, and mine never
 * starts).
 */
package us.zoom.component.sdk.meetingsdk.jni.video

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.video.VideoInfoProvider

class ZmVideoSessionNative : VideoInfoProvider {
    override fun userIdOf(confInstInfo: ConfInstInfo): Long = 0L

    override fun isMyVideoStarted(confInstInfo: ConfInstInfo): Boolean = false

    override fun startMyVideo(confInstInfo: ConfInstInfo) {}

    override fun stopMyVideo(confInstInfo: ConfInstInfo) {}
}
