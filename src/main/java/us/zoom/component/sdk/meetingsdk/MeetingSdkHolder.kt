package us.zoom.component.sdk.meetingsdk

import us.zoom.component.sdk.meetingsdk.api.MeetingSdk
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstController
import us.zoom.component.sdk.meetingsdk.api.share.ShareCtrl
import us.zoom.component.sdk.meetingsdk.api.universalui.UniversalUICtrl
import us.zoom.component.sdk.meetingsdk.api.user.ZmUserApi
import us.zoom.component.sdk.meetingsdk.api.video.ZmVideoApi
import us.zoom.component.sdk.meetingsdk.di.ZmMeetingSDKDIContainer

/**
 * Holds the meeting SDK's container, made on first use, and hands out its parts.
 */
object MeetingSdkHolder : MeetingSdk {

    private val container: ZmMeetingSDKDIContainer by lazy { ZmMeetingSDKDIContainer() }

    @JvmStatic
    fun getInstance(): MeetingSdkHolder = this

    override fun getConfInstController(): ConfInstController = container.controlsContainer.confInstController

    override fun getShareController(): ShareCtrl = container.controlsContainer.shareController

    override fun getUserController(): ZmUserApi = container.controlsContainer.userController

    override fun getVideoController(): ZmVideoApi = container.controlsContainer.videoController

    override fun getUniversalUi(): UniversalUICtrl = container.controlsContainer.universalUIController
}
