package us.zoom.component.businessline.meeting.utils

import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder

/**
 * My role in the current meeting: whether I host it (a host may end it for everyone).
 */
object MeetingRoles {
    fun isHost(): Boolean {
        val sdk = MeetingSdkHolder.getInstance()
        return sdk.getUserController().getUser().isMyselfHost(sdk.getConfInstController().getCurConfInst())
    }
}
