package us.zoom.component.businessline.meeting.feature.bar.top.data

/**
 * The meeting information that the top bar's title opens, as read when it opens (an empty value
 * is not shown), and the taps that copy the invite and event links.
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
    val onClickCopyEventLink: () -> Unit = {}
)
