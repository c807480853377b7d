package us.zoom.uicommon.capture.preventor.state

/** Whether the screens may be captured: the preventor starts Stopped until it is told. */
sealed class CapturePreventorStateValue {
    /** Capture is allowed. */
    object Allow : CapturePreventorStateValue()

    /** The user is sharing the screen, so capture stays allowed. */
    object ScreenShare : CapturePreventorStateValue()

    /** The meeting forbids capture: the windows are marked secure. */
    object Prevent : CapturePreventorStateValue()

    /** The preventor is not running. */
    object Stopped : CapturePreventorStateValue()
}
