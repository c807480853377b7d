package us.zoom.component.businessline.meeting.business.dialog.params

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

/**
 * The meeting (conference instance) whose participants are all to be muted.
 */
data class MuteAllParam(
    val confInstInfo: ConfInstInfo,
)
