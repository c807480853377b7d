package us.zoom.component.businessline.meeting.api

import us.zoom.component.businessline.meeting.api.enums.IZmMeetingState
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

/**
 * Hears a conference instance's meeting state change from [oldState] to [newState].
 */
interface MeetingInfoListener {
    fun onMeetingStateChanged(info: ConfInstInfo, oldState: IZmMeetingState, newState: IZmMeetingState)
}
