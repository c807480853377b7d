package us.zoom.component.businessline.meeting.feature.joinflow.videopreview

import us.zoom.component.features.joinflow.videopreview.api.VideoPreviewObserver
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.sink.meeting.MeetingConfEventSink
import us.zoom.component.sdk.meetingsdk.sink.meeting.ZmMeetingUISink

/**
 * Tells the video preview's relay the engine's events it shows, from start() to stop(): a setting
 * changed, the preset audio or video changed, the temporary background's download status.
 */
class VideoPreviewHelper(
    private val sdk: MeetingSdk,
    private val observer: VideoPreviewObserver,
) : MeetingConfEventSink {

    fun start() {
        ZmMeetingUISink.observe(this)
    }

    fun stop() {
        ZmMeetingUISink.unobserve(this)
    }

    override fun OnSettingStatusChanged(confInstInfo: ConfInstInfo, settingOption: Int) {
        observer.onSettingStatusChanged(settingOption)
    }

    override fun OnPresetAudioStatusChanged(confInstInfo: ConfInstInfo) {
        observer.onPresetAudioStatusChanged()
    }

    override fun OnPresetVideoStatusChanged(confInstInfo: ConfInstInfo) {
        observer.onPresetVideoStatusChanged()
    }

    override fun OnDownLoadTempVBStatus(confInstInfo: ConfInstInfo, status: Int) {
        observer.onDownLoadTempVBStatus(status)
    }
}
