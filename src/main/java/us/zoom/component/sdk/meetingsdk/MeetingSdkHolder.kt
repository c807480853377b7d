package us.zoom.component.sdk.meetingsdk

import android.content.Context
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstController
import us.zoom.component.sdk.meetingsdk.di.ZmMeetingSDKDIContainer
import us.zoom.libtools.ZmBaseApplication

/**
 * Holds the meeting SDK's container, made on first use, and hands out its parts.
 */
object MeetingSdkHolder {

    private val container: ZmMeetingSDKDIContainer by lazy { ZmMeetingSDKDIContainer() }

    @JvmStatic
    fun getInstance(): MeetingSdkHolder = this

    @JvmStatic
    fun getAppContext(): Context = ZmBaseApplication.getAppContext()!!

    fun getConfInstController(): ConfInstController = container.controlsContainer.confInstController
}
