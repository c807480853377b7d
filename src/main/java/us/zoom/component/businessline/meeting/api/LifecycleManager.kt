package us.zoom.component.businessline.meeting.api

import us.zoom.component.businessline.meeting.api.enums.IZmMeetingState
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

/**
 * The meeting's lifecycle: starting the meeting from its command line, the state each conference
 * instance is in, and releasing the meeting.
 */
interface LifecycleManager {
    fun initMeeting(commandLine: String, extraLibs: List<String>)

    fun getMeetingState(info: ConfInstInfo): IZmMeetingState

    fun releaseMeeting()
}
