/*
 * Holds the share-source state behind three private MutableStateFlows (notified info, source list,
 * displayed info), which are written only through the setters and exposed as read-only StateFlows,
 * current-value getters or LiveData. The displayed info also feeds a LiveData and a derived
 * document-only LiveData, so one setDisplayedInfo call reaches every view of it. Host calls (API,
 * context, scope, notifications, states) go straight to the wrapped host.
 * isMatchedWithDisplayedNormalShare checks a conf instance type and source id against the share
 * currently displayed.
 */
package us.zoom.meeting.sharesource.state

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import us.zoom.core.helper.Logger2
import us.zoom.meeting.sharesource.api.ShareSourceApi
import us.zoom.meeting.sharesource.base.IShareSourceMgrHost
import us.zoom.meeting.sharesource.data.ShareInfo
import us.zoom.meeting.sharesource.data.ShareSourceInfo
import us.zoom.meeting.sharesource.data.ShareSourceList
import us.zoom.meeting.sharesource.notification.ShareSourceNotifications

/**
 * Acts as a host by forwarding each IShareSourceMgrHost call to the wrapped host, while keeping
 * its own state.
 */
class ShareSourceState(private val host: IShareSourceMgrHost) : IShareSourceMgrHost, ShareSourceStateStore,
    ShareSourceStates {

    companion object {
        private const val TAG = "ShareSourceState"
    }

    private val notifiedInfoState = MutableStateFlow<ShareSourceInfo?>(null)
    override val notifiedInfoFlow: StateFlow<ShareSourceInfo?> = notifiedInfoState.asStateFlow()

    private val sourceListState = MutableStateFlow<ShareSourceList?>(null)
    override val sourceListFlow: StateFlow<ShareSourceList?> = sourceListState.asStateFlow()

    override val sourceList: ShareSourceList?
        get() = sourceListState.value

    private val displayedInfoState = MutableStateFlow<ShareSourceInfo?>(null)
    override val displayedInfoFlow: StateFlow<ShareSourceInfo?> = displayedInfoState.asStateFlow()

    /**
     * The LiveData collects the flow only while it has active observers, and a new observer
     * receives the current value.
     */
    override val displayedInfoLiveData: LiveData<ShareSourceInfo?> = displayedInfoState.asLiveData()

    override val displayedInfo: ShareSourceInfo?
        get() = displayedInfoState.value

    // Only document shares are exposed here; any other share type maps to null.
    override val displayDocInfoLiveData: LiveData<ShareInfo.DocShareInfo?> = displayedInfoLiveData.map { subInfo ->
        (subInfo?.shareInfo as? ShareInfo.DocShareInfo)
    }

    override fun getApi(): ShareSourceApi? = host.getApi()
    override fun getAppCtx(): Context? = host.getAppCtx()
    override fun getLifecycleScope(): CoroutineScope? = host.getLifecycleScope()

    override fun getNotifications(): ShareSourceNotifications = host.getNotifications()

    override fun getStates(): ShareSourceStates = host.getStates()

    override fun setSourceList(list: ShareSourceList?) {
        sourceListState.value = list
    }

    override fun setNotifiedInfo(info: ShareSourceInfo?) {
        notifiedInfoState.value = info
    }

    /**
     * StateFlow skips values equal to the current one, so setting an equal info does not notify
     * flow or LiveData observers again.
     */
    override fun setDisplayedInfo(info: ShareSourceInfo?) {
        displayedInfoState.value = info
    }

    /**
     * With nothing displayed this logs and returns false. Example: if the displayed share is a
     * normal share with confInstType 1 and shareSourceId 5, then (1, 5) returns true and (1, 6)
     * returns false.
     */
    override fun isMatchedWithDisplayedNormalShare(confInstType: Int, shareSourceId: Long): Boolean {
        val displayedInfo = displayedInfoState.value
        if (displayedInfo == null) {
            Logger2.e(TAG, "[isMatchedWithDisplayedNormalShareSubscriptionInfo] no display share subscription info")
            return false
        }
        return isMatchedNormalShare(confInstType, shareSourceId, displayedInfo).also {
            Logger2.e(TAG, "[isMatchedWithDisplayedNormalShareSubscriptionInfo] result:$it")
        }
    }

    private fun isMatchedNormalShare(
        confInstType: Int, shareSourceId: Long, targetDisplayedInfo: ShareSourceInfo
    ): Boolean {
        // After this type check, shareInfo is smart-cast to NormalShare, which lets the next check
        // read confInstType and shareSourceId.
        if (targetDisplayedInfo.shareInfo !is ShareInfo.NormalShare) {
            Logger2.e(TAG, "[isMatchedNormalShareSubscriptionInfo] display share subscription info is not normal share")
            return false
        }
        // Both the conf instance type and the source id must be equal to match.
        if (targetDisplayedInfo.shareInfo.confInstType != confInstType || targetDisplayedInfo.shareInfo.shareSourceId != shareSourceId) {
            Logger2.e(TAG, "[isMatchedNormalShareSubscriptionInfo] display share subscription info is not matched with notified one")
            return false
        }
        return true
    }
}
