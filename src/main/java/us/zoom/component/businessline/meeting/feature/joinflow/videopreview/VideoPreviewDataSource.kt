package us.zoom.component.businessline.meeting.feature.joinflow.videopreview

import us.zoom.component.businessline.meeting.utils.MeetingStateHelper
import us.zoom.component.features.joinflow.avpreview.api.AvPreviewDataSource
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk
import us.zoom.libtools.utils.ZmDeviceUtils

/**
 * A join flow page's audio and video presets, set in the engine for the current meeting: before
 * joining while the meeting is not connected yet, else for the meeting itself.
 */
class VideoPreviewDataSource(private val sdk: MeetingSdk) : AvPreviewDataSource {

    private val confController get() = sdk.getMeetingApi().confController

    private fun beforeJoin(): Boolean = !MeetingStateHelper.isConfConnected()

    /** The chosen audio becomes the meeting's audio state (1 none, 2 VoIP, 3 phone). */
    override fun userConfirmAudioType(audioChoice: Int) {
        confController.meetingService.setAudioState(confController.currentConfInstInfo, audioChoice)
    }

    /** The preview shows in a thumbnail on phones, full size on tablets. */
    override fun getShowInThumbnail(): Boolean = !ZmDeviceUtils.isTabletNew()

    /** Joining VoIP presets audio off, with the join flag set. */
    override fun userJoinVoip(): Boolean = presetAudio(false, true)

    override fun userPresetAudioStatus(audioOn: Boolean): Boolean = presetAudio(audioOn, false)

    override fun userPresetVideoStatus(videoOn: Boolean): Boolean =
        confController.confInstNative.presetVideoStatus(confController.currentConfInstInfo, beforeJoin(), videoOn)

    override fun getCanJoinVoIP(): Boolean =
        confController.confInstNative.canJoinVoip(confController.currentConfInstInfo, beforeJoin())

    private fun presetAudio(audioOn: Boolean, joinVoip: Boolean): Boolean =
        confController.confInstNative.presetAudioStatus(confController.currentConfInstInfo, beforeJoin(), audioOn, joinVoip)
}
