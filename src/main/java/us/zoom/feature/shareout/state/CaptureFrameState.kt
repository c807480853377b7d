package us.zoom.feature.shareout.state

/** Where the capturing of the shared content's frames stands. */
sealed class CaptureFrameState {
    object StartedState : CaptureFrameState()
    object PausedState : CaptureFrameState()
    object ResumedState : CaptureFrameState()
    object StoppedState : CaptureFrameState()
}
