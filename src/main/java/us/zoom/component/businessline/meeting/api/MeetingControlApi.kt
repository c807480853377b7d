package us.zoom.component.businessline.meeting.api

import android.os.Bundle
import us.zoom.component.businessline.meeting.ZmMeetingCtrl

/**
 * The meeting's commands (ZmMeetingCtrl's command ids: init, leave, release, notification, media
 * projection, microphone, connected device), handed to wherever the meeting runs.
 */
interface MeetingControlApi {
    fun sendCommand(commandType: Int, args: Bundle = Bundle())
}

/** Ends the meeting: with [release] the meeting is released, otherwise it is left. */
fun MeetingControlApi.terminateMeeting(release: Boolean) {
    sendCommand(
        if (release) ZmMeetingCtrl.commandReleaseMeeting() else ZmMeetingCtrl.commandLeaveMeeting()
    )
}
