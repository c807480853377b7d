package us.zoom.component.businessline.meeting.utils

import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.video.VideoInfoProvider

/**
 * My video in the current meeting, as the tool bar shows and switches it and the ask-to-start
 * dialog starts it once confirmed, through the engine's video session.
 */
object VideoManager {
    val instance: VideoManager
        get() = this

    private fun session(): VideoInfoProvider = MeetingSdkHolder.getInstance().getVideoController().getVideoSession()

    private fun confInst(): ConfInstInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()

    fun isVideoOn(): Boolean = session().isMyVideoStarted(confInst())

    fun setVideoOn(on: Boolean) {
        if (on) session().startMyVideo(confInst()) else session().stopMyVideo(confInst())
    }

    /** Starts my video (the caller asked or confirmed first; a direct share starts it the same way). */
    fun startVideo(needConfirm: Boolean, isDirectShare: Boolean) {
        setVideoOn(true)
    }
}
