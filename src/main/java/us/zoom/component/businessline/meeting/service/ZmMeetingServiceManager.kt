package us.zoom.component.businessline.meeting.service

import android.os.Bundle
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.ZmMeetingCtrl

/**
 * Turns the meeting service's foreground parts on and off for the part that asked: a request's
 * code names it (the screen capture's media projection), and the service reports the start back
 * with the same code (CustomEvent.ServiceStarted).
 */
class ZmMeetingServiceManager {
    fun setServiceEnabled(requestCode: Int, enabled: Boolean) {
        val command = if (enabled) ZmMeetingCtrl.commandStartMediaProjection() else ZmMeetingCtrl.commandStopMediaProjection()
        val args = Bundle().apply { putInt("commandRequestId", requestCode) }
        MeetingComponent.container.meetingCtrlOrDefault.sendCommand(command, args)
    }
}
