package us.zoom.component.businessline.meeting.utils

import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstNative

/**
 * The current meeting's information as the top bar shows and copies it, read from the engine on
 * each call; empty where the engine has none.
 */
object MeetingInfoUtils {
    private fun native(): ConfInstNative = MeetingSdkHolder.getInstance().getConfInstController().getConfInstNative()

    private fun confInst(): ConfInstInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()

    fun meetingId(): String = native().getMeetingId(confInst()) ?: ""

    fun hostName(): String = native().getHostName(confInst()) ?: ""

    fun dialInNumber(): String = native().getDialInNumber(confInst()) ?: ""

    fun passcode(): String = native().getPasscode(confInst()) ?: ""

    fun meetingPassword(): String = native().getMeetingPassword(confInst()) ?: ""

    fun recordingInfo(): String = native().getRecordingInfo(confInst()) ?: ""

    fun inviteUrl(): String = native().getInviteUrl(confInst()) ?: ""

    fun eventUrl(): String = native().getEventUrl(confInst()) ?: ""

    fun sipInfo(): String = native().getSipInfo(confInst()) ?: ""

    fun webinarInfo(): String = native().getWebinarInfo(confInst()) ?: ""
}
