package us.zoom.component.businessline.meeting.utils

import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.api.user.UserInfo

/** This client's user in the current conference. */
object UserSession {
    /** Myself in the current conference; null when the engine has no such user. */
    fun currentUser(): UserInfo? {
        val sdk = MeetingSdkHolder.getInstance()
        return sdk.getUserController().getUserList().findUser(sdk.getConfInstController().getCurConfInst(), true, false)
    }
}
