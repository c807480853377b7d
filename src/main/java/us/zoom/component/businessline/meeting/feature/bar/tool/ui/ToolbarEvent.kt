package us.zoom.component.businessline.meeting.feature.bar.tool.ui

/**
 * What the tool bar asks of its page once: open the video effects, ask for the microphone or the
 * camera (with the request code whose grant retries the tap), or close as the meeting ends.
 */
sealed class ToolbarEvent {
    class LaunchVideoEffects : ToolbarEvent()

    class ToggleAudio(val requestCode: Int) : ToolbarEvent()

    class ToggleVideo(val requestCode: Int) : ToolbarEvent()

    class RequestMeetingExit : ToolbarEvent()
}
