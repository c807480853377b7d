/*
 * Ties the capture preventor's lifetime to meeting conference events. initialize sets up
 * CapturePreventor with an API factory and then starts listening for status changes. release
 * undoes both steps in the reverse order. In between, the listener starts the preventor again on
 * the two commands it handles.
 */
package us.zoom.component.businessline.meeting.feature.capture.preventor

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.sink.meeting.MeetingConfEventSink
import us.zoom.component.sdk.meetingsdk.sink.meeting.ZmMeetingUISink
import us.zoom.core.helper.Logger2
import us.zoom.uicommon.capture.preventor.CapturePreventor

/**
 * Initialize and end the screen capture control
 */
object CapturePreventorInitializer {
    private const val TAG = "CapturePreventorInitializer"

    /**
     * There is a single listener instance, so the unobserve in release removes exactly what
     * initialize registered.
     */
    private val statusListener = object : MeetingConfEventSink {
        override fun OnConfStatusChanged(
            confInstInfo: ConfInstInfo,
            confCmd: Int,
            returnValue: Long,
        ) {
            // Neither case reads the returned value. Each one calls start again, and every other
            // command is ignored.
            when (confCmd) {
                // CMD_CONF_READY
                8 -> {
                    Logger2.e(TAG, "[CMD_CONF_READY]")
                    CapturePreventor.di.startCapturePreventor()
                }
                // CMD_CONF_ALLOW_SCREEN_CAPTURE_CHANGED
                159 -> {
                    Logger2.e(TAG, "[CMD_CONF_ALLOW_SCREEN_CAPTURE_CHANGED]")
                    CapturePreventor.di.startCapturePreventor()
                }
                else -> {
                    // ignore
                }
            }
        }
    }

    private fun generateApi() = CapturePreventorApi()

    fun initialize() {
        Logger2.e(TAG, "[initialize]")
        // The preventor is set up before the listener is registered, so no status callback can
        // reach startCapturePreventor before initialize has run. It is given a function reference,
        // so CapturePreventor decides when to build the API.
        CapturePreventor
            .initialize(::generateApi)
        ZmMeetingUISink
            .observe(statusListener)
    }

    fun release() {
        Logger2.e(TAG, "[release]")
        // The listener is removed before the release, so a late status change cannot call start on
        // a preventor that has already been released.
        ZmMeetingUISink
            .unobserve(statusListener)
        CapturePreventor.release()
    }
}
