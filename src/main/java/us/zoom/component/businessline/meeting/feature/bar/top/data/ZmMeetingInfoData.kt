package us.zoom.component.businessline.meeting.feature.bar.top.data

import us.zoom.component.businessline.meeting.utils.MeetingInfoUtils

/**
 * The meeting information that the top bar's title opens, as read when it opens (an empty value
 * is not shown), the taps that copy the invite and event links, and the invite link itself.
 * The panel also has rows for the participant id, encryption and authentication: nothing sets them
 * yet (ZmTopbarPageController.onShowMeetingInfo has no source for them), so those rows stay hidden.
 */
data class ZmMeetingInfoData(
    val title: String = "",
    val meetingID: String = "",
    val host: String = "",
    val dialIn: String = "",
    val pwd: String = "",
    val recording: String = "",
    val eventPage: String = "",
    val meetingPassword: String = "",
    val sip: String = "",
    val description: String = "",
    val webinar: String = "",
    val onClickCopyInviteLink: () -> Unit = {},
    val onClickCopyEventLink: () -> Unit = {},
    val inviteLink: String = MeetingInfoUtils.inviteUrl(),
    val participantID: String = "",
    val encryption: String = "",
    val authentication: String = "",
) {
    /** A webinar has its webinar information. */
    val isWebinar: Boolean get() = webinar.isNotEmpty()
}
