/*
 * Supplies AV preview choices for the waiting room by forwarding audio, video and VoIP requests to
 * the conf instance helper for the current conf instance. Each call passes the negation of
 * MeetingStateHelper.isInMeeting as its second argument, so that flag is evaluated again on every
 * call.
 */
package com.belrozo.videobox.confapp.joinflow.waitingroom

import us.zoom.component.businessline.meeting.utils.MeetingStateHelper
import us.zoom.component.features.joinflow.avpreview.api.AvPreviewDataSource
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk
import us.zoom.libtools.utils.ZmDeviceUtils

class ZmWaitingRoomAVPreviewDataSourceOld(private val sdk : MeetingSdk) : AvPreviewDataSource {
    override fun userConfirmAudioType(audioChoice: Int) {
        TODO("Not yet implemented")
    }

    private fun userPresetAudioStatusOnWR(audioOn: Boolean, joinVoip: Boolean): Boolean {
        val c = sdk.meetingService.confService.currentConfInstInfo
        return sdk.meetingService.confService.confInstHelper.presetAudioStatus(c,!MeetingStateHelper.isInMeeting(), audioOn, joinVoip)
    }

    private fun canJoinVoIP(): Boolean {
        val c = sdk.meetingService.confService.currentConfInstInfo
        return sdk.meetingService.confService.confInstHelper.canJoinVoip(c, !MeetingStateHelper.isInMeeting())
    }

    override fun getShowInThumbnail(): Boolean {
        // True on every device except those that ZmDeviceUtils.isTabletNew reports as tablets.
        return if (ZmDeviceUtils.isTabletNew()) false else true
    }

    /**
     * Presets audio off with joinVoip true, whereas userPresetAudioStatus passes the requested
     * state with joinVoip false.
     */
    override fun userJoinVoip(): Boolean {
        return userPresetAudioStatusOnWR(false, true)
    }

    override fun userPresetAudioStatus(audioOn: Boolean): Boolean {
        return userPresetAudioStatusOnWR(audioOn, false)
    }

    override fun userPresetVideoStatus(videoOn: Boolean): Boolean {
        val c = sdk.meetingService.confService.currentConfInstInfo
        return sdk.meetingService.confService.confInstHelper.presetVideoStatus(c, !MeetingStateHelper.isInMeeting(), videoOn)
    }

    override fun getCanJoinVoIP(): Boolean {
        return canJoinVoIP()
    }

}
