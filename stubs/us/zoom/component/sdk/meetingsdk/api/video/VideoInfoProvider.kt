/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's VideoInfoProvider calls.
 */
package us.zoom.component.sdk.meetingsdk.api.video

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

interface VideoInfoProvider {
    /** The user whose video the conference shows. */
    fun userIdOf(confInstInfo: ConfInstInfo): Long

    /** Whether my video is sending. */
    fun isMyVideoStarted(confInstInfo: ConfInstInfo): Boolean

    fun startMyVideo(confInstInfo: ConfInstInfo)

    fun stopMyVideo(confInstInfo: ConfInstInfo)
}
