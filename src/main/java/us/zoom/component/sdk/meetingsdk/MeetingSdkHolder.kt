package us.zoom.component.sdk.meetingsdk

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstController
import us.zoom.component.sdk.meetingsdk.di.ZmMeetingSDKDIContainer

/**
 * Holds the meeting SDK's container, made on first use, and hands out its parts.
 */
object MeetingSdkHolder {

    private val container: ZmMeetingSDKDIContainer by lazy { ZmMeetingSDKDIContainer() }

    @JvmStatic
    fun getInstance(): MeetingSdkHolder = this

    fun getConfInstController(): ConfInstController = container.controlsContainer.confInstController
}
