package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.repository

import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.datasource.ShareInfoLabelDataSource
import us.zoom.meeting.remotecontrol.RemoteControlHost

/**
 * The share info label's texts and share state for the current normal share, read from the data
 * source on each call.
 */
class ShareInfoLabelRepository(
    private val dataSource: ShareInfoLabelDataSource
) {

    fun bindActivity(fragmentActivity: FragmentActivity) {
        dataSource.bindLifecycleOwner(fragmentActivity)
    }

    fun bindHost(host: RemoteControlHost?) {
        dataSource.bindHost(host)
    }

    /** The paused text while the current share is paused, else null. */
    fun getPausedShareContent(): String? {
        val shareSource = dataSource.getCurrentNormalShareUser() ?: return null
        if (!dataSource.isPausedShare(shareSource)) return null
        return dataSource.getPausedInfoContent(shareSource)
    }

    fun getScreenShareName(): String? =
        dataSource.getScreenName(dataSource.getCurrentNormalShareUser())

    /** The sharer's label of the current share, null while the label may not be shown. */
    fun getCurrentShareUserInfoContent(): String? {
        val shareSource = dataSource.getCurrentNormalShareUser() ?: return null
        if (!dataSource.canShowShareUserInfoLabel()) return null
        return dataSource.getShareUserInfoContent(shareSource)
    }

    /**
     * The waiting text while a share unit is attached and its first frame has not come yet, else
     * null.
     */
    fun getWaitingInfoContent(): String? {
        val shareSource = dataSource.getCurrentNormalShareUser() ?: return null
        if (!dataSource.isAttachedShareUnitReady() || dataSource.isFirstFrameReceived()) return null
        return dataSource.getWaitingInfoContent(shareSource)
    }

    fun isFirstFrameReceived(): Boolean = dataSource.isFirstFrameReceived()

    fun isReceivingShare(): Boolean =
        dataSource.isReceivingShare(dataSource.getCurrentNormalShareUser())
}
