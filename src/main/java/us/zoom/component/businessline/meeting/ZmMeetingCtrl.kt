package us.zoom.component.businessline.meeting

import android.content.Context
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.blbase.blcore.BusinessLineChannel
import us.zoom.component.blbase.blcore.BusinessLineFeatureGate
import us.zoom.component.businessline.meeting.api.MeetingControlApi

/**
 * The sender of the meeting's commands when the meeting runs in its own process: each command
 * starts the meeting service (ZmMeetingService) with it; the commands that put the service in the
 * foreground (media projection, microphone, connected device) go through the foreground channel.
 */
class ZmMeetingCtrl(
    private val context: Context,
    private val mainScope: CoroutineScope,
    private val primaryChannel: BusinessLineChannel,
    private val secondaryChannel: BusinessLineChannel,
    private val featureGate: BusinessLineFeatureGate,
) : MeetingControlApi {

    override fun sendCommand(commandType: Int, args: Bundle) {
        val channel = if (commandType in FOREGROUND_COMMANDS) secondaryChannel else primaryChannel
        channel.send(context, MEETING_SERVICE, commandType, args)
    }

    companion object {
        /** The meeting service, named: it is declared with the meeting's own process. */
        private const val MEETING_SERVICE =
            "us.zoom.component.businessline.meeting.ZmMeetingService"

        private const val INIT_MEETING = 1
        private const val RELEASE_MEETING = 2
        private const val LEAVE_MEETING = 3
        private const val SHOW_NOTIFICATION = 4
        private const val HIDE_NOTIFICATION = 5
        private const val START_MEDIA_PROJECTION = 6
        private const val STOP_MEDIA_PROJECTION = 7
        private const val ADD_MICROPHONE = 8
        private const val REQUEST_MICROPHONE = 9
        private const val ADD_CONNECTED_DEVICE_AND_SCAN = 10
        private const val ADD_CONNECTED_DEVICE = 11

        private val FOREGROUND_COMMANDS = setOf(
            START_MEDIA_PROJECTION, ADD_MICROPHONE, REQUEST_MICROPHONE,
            ADD_CONNECTED_DEVICE_AND_SCAN, ADD_CONNECTED_DEVICE,
        )

        fun commandInitMeeting() = INIT_MEETING
        fun commandReleaseMeeting() = RELEASE_MEETING
        fun commandLeaveMeeting() = LEAVE_MEETING
        fun commandShowNotification() = SHOW_NOTIFICATION
        fun commandHideNotification() = HIDE_NOTIFICATION
        fun commandStartMediaProjection() = START_MEDIA_PROJECTION
        fun commandStopMediaProjection() = STOP_MEDIA_PROJECTION
        fun commandAddMicrophone() = ADD_MICROPHONE
        fun commandRequestMicrophone() = REQUEST_MICROPHONE
        fun commandAddConnectedDeviceAndScan() = ADD_CONNECTED_DEVICE_AND_SCAN
        fun commandAddConnectedDevice() = ADD_CONNECTED_DEVICE
    }
}
