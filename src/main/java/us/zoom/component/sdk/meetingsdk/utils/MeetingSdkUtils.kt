package us.zoom.component.sdk.meetingsdk.utils

import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

/** Helpers over the meeting SDK. */
object MeetingSdkUtils {
    /** The SDK's conference instance of a conference instance type (its main room). */
    @JvmStatic
    fun convertInstType(confInstType: Int): ConfInstInfo =
        MeetingSdkHolder.getInstance().getConfInstController().newConfInst(confInstType, 0)
}
