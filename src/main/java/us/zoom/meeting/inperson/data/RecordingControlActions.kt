package us.zoom.meeting.inperson.data

/**
 * The recording bar's state and its four actions: Start while not started, then Pause or Resume
 * (by isPaused) and Stop.
 */
data class RecordingControlActions(
    val isPaused: Boolean,
    val isStarted: Boolean,
    val onStart: () -> Unit,
    val onPause: () -> Unit,
    val onStop: () -> Unit,
    val onResume: () -> Unit
)
