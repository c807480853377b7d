package us.zoom.component.businessline.meeting.feature.scene.shareout.manager

import us.zoom.feature.shareout.api.MeetingStatusApi
import us.zoom.feature.shareout.api.ShareBitmapConverter
import us.zoom.feature.shareout.api.ShareOutApi
import us.zoom.feature.shareout.api.ShareOutConfigApi
import us.zoom.feature.shareout.api.ShareOutTracker
import us.zoom.feature.shareout.api.ShareStatusApi
import us.zoom.feature.shareout.api.UserInfoApi

/**
 * The meeting's api that the share presenter is initialized with: the share-out manager's own
 * apis, the same ones for every factory call. The meeting has no camera picture converter.
 */
internal class SharePresenterApi(private val mgr: ZmShareOutMgr) : ShareOutApi {
    override val tracker: ShareOutTracker get() = mgr.trackApi

    override val bitmapConverter: ShareBitmapConverter? = null

    override fun getShareApi(): ShareStatusApi = mgr.shareStatusApi

    override fun getConfApi(): ShareOutConfigApi = mgr.confContextApi

    override fun getUserRoleApi(): UserInfoApi = mgr.userInfoApi

    override fun getMeetingStatusApi(): MeetingStatusApi = mgr.meetingStatusApi
}
