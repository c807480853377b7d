package com.galsalin.pip.api

/**
 * What the picture-in-picture window's buttons ask the meeting to do: switch my audio, switch my
 * video, leave the meeting.
 */
interface PipActionController {
    fun toggleAudio()

    fun toggleVideo()

    fun leaveMeeting()
}
