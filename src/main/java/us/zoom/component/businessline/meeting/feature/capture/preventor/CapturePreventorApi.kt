package us.zoom.component.businessline.meeting.feature.capture.preventor

import us.zoom.component.businessline.meeting.utils.MeetingStateHelper
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstNative

/**
 * The meeting's answers to the capture preventor, read from the engine on each call: it acts while
 * the meeting is connected; my screen share keeps the screen capturable; otherwise the meeting's
 * setting decides whether capture is prevented.
 */
class CapturePreventorApi : us.zoom.uicommon.capture.preventor.api.CapturePreventorApi {
    private fun native(): ConfInstNative = MeetingSdkHolder.getInstance().getConfInstController().getConfInstNative()

    private fun confInst(): ConfInstInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()

    override fun isEnabled(): Boolean = MeetingStateHelper.isConfConnected()

    override fun isScreenSharing(): Boolean = native().isSharingMyScreen(confInst())

    override fun isPreventCapture(): Boolean = !native().isScreenCaptureAllowed(confInst())
}
