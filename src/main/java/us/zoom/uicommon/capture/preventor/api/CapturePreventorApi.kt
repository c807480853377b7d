package us.zoom.uicommon.capture.preventor.api

/** What the capture preventor asks the meeting: whether it runs, shares the screen, forbids capture. */
interface CapturePreventorApi {
    fun isEnabled(): Boolean

    fun isScreenSharing(): Boolean

    fun isPreventCapture(): Boolean
}
