/*
 * Answers the share info label's questions about the current normal share: who presents it,
 * whether it is paused or being received, and whether its first frame has rendered. The text
 * methods look up the presenter's display name through the meeting SDK user list and put it into a
 * string resource through the host activity. They return null when the name is null or blank, or
 * when there is no host. The frame checks need a RemoteControlHost, set through bindHost; until
 * one is set they return false.
 */
package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.datasource

import androidx.fragment.app.FragmentActivity
import us.zoom.bridge.ServiceBridge
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.utils.MeetingSdkUtils
import us.zoom.core.helper.Logger2
import us.zoom.meeting.remotecontrol.RemoteControlHost
import us.zoom.meeting.sharesource.ShareSourceProvider
import us.zoom.meeting.sharesource.data.ShareInfo
import us.zoom.module.api.meeting.IZmMeetingService
import us.zoom.uicommon.datasource.BaseLifecycleDataSource
import us.zoom.videomeetings.R

class ShareInfoLabelDataSource(
    fragmentActivity: FragmentActivity
) : BaseLifecycleDataSource<FragmentActivity>(fragmentActivity) {

    companion object {
        private const val TAG = "ShareInfoLabelDataSource"
    }

    /**
     * Stays null until bindHost is called, and bindHost(null) clears it again. While it is null,
     * isFirstFrameReceived and isAttachedShareUnitReady return false.
     */
    private var renderHost: RemoteControlHost? = null

    fun bindHost(host: RemoteControlHost?) {
        renderHost = host
    }


    /**
     * Get screen name by user id
     */
    fun getScreenName(shareSource: ShareInfo.NormalShare?): String? {
        if (null == shareSource) return null

        // Converts confInstType to the SDK instance type and looks up the user by presenterId. An
        // unknown user gives null, so the callers return null as well.
        val users = MeetingSdkHolder.getInstance().getUserController()
        val userById = users.getUserList()
            .getUserInfo(MeetingSdkUtils.convertInstType(shareSource.confInstType), shareSource.presenterId)

        return userById?.let { users.getUser().getDisplayName(it) }
    }


    // region === MeetingInfoLabel
    fun getCurrentNormalShareUser(): ShareInfo.NormalShare? {
        // Only a current source whose shareInfo is a NormalShare counts. No source, or any other
        // kind of share, gives null.
        val nextToShareWithOffset = ShareSourceProvider.di
            .shareSourceRepository()
            .currentShareSource()?.shareInfo as? ShareInfo.NormalShare

        val currentNormalShareUser = nextToShareWithOffset?.copy()

        Logger2.info(
            TAG,
            "[getCurrentNormalShareUser] result:${currentNormalShareUser}"
        )
        return currentNormalShareUser
    }

    fun getWaitingInfoContent(shareSource: ShareInfo.NormalShare): String? {
        val screenName = getScreenName(shareSource)
        // A blank name returns null, so no message is built with an empty presenter name.
        if (screenName.isNullOrBlank()) {
            Logger2.warn(
                TAG,
                "[getWaitingInfoContent] screen name is null or blank"
            )
            return null
        }

        // When getHost() returns null, the safe call makes the result null instead of throwing.
        val context = getHost()
        val waitingInfoContent = context?.getString(R.string.zm_msg_waiting_share, screenName)
        Logger2.info(
            TAG,
            "[getWaitingInfoContent] result:$waitingInfoContent"
        )
        return waitingInfoContent
    }

    fun isPausedShare(shareSource: ShareInfo.NormalShare?): Boolean {
        shareSource ?: run {
            Logger2.debug(TAG, "[isPausedShare] share source is null")
            return false
        }

        // Checks the pause state of this source's shareSourceId within its own conference
        // instance.
        val isPausedShare = MeetingSdkHolder.getInstance()
            .getShareController()
            .getAsShareSourceMgr()
            .isShareSourcePaused(
                MeetingSdkUtils.convertInstType(shareSource.confInstType),
                shareSource.shareSourceId
            )

        Logger2.debug(TAG, "[isPausedShare] result:$isPausedShare")
        return isPausedShare
    }

    fun getPausedInfoContent(shareSource: ShareInfo.NormalShare): String? {
        val screenName = getScreenName(shareSource)
        if (screenName.isNullOrBlank()) {
            Logger2.warn(
                TAG,
                "[getPausedInfoContent] screen name is null or blank"
            )
            return null
        }

        val context = getHost()
        val pausedInfoContent = context?.getString(R.string.zm_msg_pause_share_866192, screenName)
        Logger2.info(
            TAG,
            "[getPausedInfoContent] result:$pausedInfoContent"
        )
        return pausedInfoContent
    }

    /**
     * Returns false when the meeting service cannot be obtained or the main conference view model
     * is in edit mode; otherwise returns true.
     */
    fun canShowShareUserInfoLabel(): Boolean {
        val meetingServiceProvider = ServiceBridge.getInstance()
            .getService(IZmMeetingService::class.java) ?: run {
            Logger2.debug(TAG, "[canShowShareUserInfoLabel] meetingServiceProvider is null")
            return false
        }

        if (meetingServiceProvider.isInEdit(meetingServiceProvider.getMainConfViewModel(getHost()))) {
            Logger2.debug(TAG, "[canShowShareUserInfoLabel] is in edit")
            return false
        }

        Logger2.info(
            TAG,
            "[canShowShareUserInfoLabel] can show share user label"
        )
        return true
    }

    fun getShareUserInfoContent(shareSource: ShareInfo.NormalShare): String? {
        val screenName = getScreenName(shareSource)
        if (screenName.isNullOrBlank()) {
            Logger2.warn(
                TAG,
                "[getShareUserInfoContent] screen name is null or blank"
            )
            return null
        }

        val context = getHost()
        val shareUserInfoContent = context?.getString(R.string.zm_msg_sharing, screenName)

        Logger2.info(
            TAG,
            "[getShareUserInfoContent] result:$shareUserInfoContent"
        )
        return shareUserInfoContent
    }
    // endregion

    // region === MeetingShareLabel
    fun isFirstFrameReceived(): Boolean {
        // Copying the mutable field into a local lets the null check smart-cast it, and the method
        // uses one value throughout.
        val renderHost = this.renderHost
        if (null == renderHost) {
            Logger2.warn(TAG, "[isFirstFrameReceived] render info is null")
            return false
        }

        val renderInfoId = renderHost.getRenderInfo()
        // A render info id of 0 counts as no render unit attached, the same test
        // isAttachedShareUnitReady uses.
        if (0L == renderInfoId) {
            Logger2.warn(TAG, "[isFirstFrameReceived] render info is 0")
            return false
        }

        // This method takes no source argument. It always queries the share that is current at
        // call time.
        val shareSource = getCurrentNormalShareUser()
        if (null == shareSource) {
            Logger2.warn(TAG, "[isFirstFrameReceived] no as share source")
            return false
        }

        val instanceType = shareSource.confInstType
        // Asks the share renderer whether a first frame arrived for this render id, in the current
        // source's converted instance type.
        val isFirstFrameCanReceive = MeetingSdkHolder.getInstance()
            .getRenderController().getShareRenderNative().isFirstFrameReceived(
                MeetingSdkUtils.convertInstType(instanceType),
                renderInfoId
            )

        Logger2.info(
            TAG,
            "[isFirstFrameReceived] result:$isFirstFrameCanReceive, renderInfo:$renderInfoId, instanceType:$instanceType"
        )
        return isFirstFrameCanReceive
    }

    fun isAttachedShareUnitReady(): Boolean {
        val renderHost = this.renderHost
        if (null == renderHost) {
            Logger2.warn(TAG, "[isAttachedShareUnitReady] render info is null")
            return false
        }

        val isReady = 0L != renderHost.getRenderInfo()
        Logger2.info(
            TAG,
            "[isAttachedShareUnitReady] result:$isReady"
        )
        return isReady
    }

    fun isReceivingShare(shareSource: ShareInfo.NormalShare?): Boolean {
        shareSource ?: run {
            Logger2.debug(TAG, "[isReceivingShare] share source is null")
            return false
        }

        // Only the conference instance type is passed in. The source's presenterId and
        // shareSourceId play no part in the receiving check.
        val isRecving = MeetingSdkHolder.getInstance()
            .getShareController().getAsShareMgr().isShareReceiving(
                MeetingSdkUtils.convertInstType(shareSource.confInstType)
            )

        Logger2.debug(
            TAG,
            "[isReceivingShare] result:$isRecving"
        )
        return isRecving
    }
    // endregion
}
