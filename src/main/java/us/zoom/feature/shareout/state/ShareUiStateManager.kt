/*
 * Keeps the share-out UI state in four MutableStateFlows that the update methods overwrite and
 * screens read through read-only StateFlow views. Each flow starts with a defined value: no
 * content, not sending, loading view hidden and frames inactive. A new collector therefore gets
 * the current value at once.
 */
package us.zoom.feature.shareout.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import us.zoom.feature.shareout.data.ShareOutContentInfo

/** The one share-out UI state of the share presenter manager: both sides of it. */
class ShareUiStateManager : ShareUiState, ShareUiStateProvider {
    private val contentInfo = MutableStateFlow<ShareOutContentInfo?>(null)
    private val sendingShare = MutableStateFlow(false)
    private val loadingUi = MutableStateFlow(false)
    /**
     * StateFlow drops a value equal to the current one, so two calls with FeedDataActive of an
     * equal info notify collectors only once.
     */
    private val feedDataState = MutableStateFlow<FeedDataState>(FeedDataState.FeedDataInactive)

    override fun contentInfoFlow(): StateFlow<ShareOutContentInfo?> = contentInfo.asStateFlow()

    override val sharing: StateFlow<Boolean> = sendingShare.asStateFlow()

    override val loading: StateFlow<Boolean> = loadingUi.asStateFlow()

    override fun feedDataStateFlow(): StateFlow<FeedDataState> = feedDataState.asStateFlow()

    override fun updateContentInfo(info: ShareOutContentInfo?) {
        contentInfo.value = info
    }

    override fun updateSendingShare(sending: Boolean) {
        sendingShare.value = sending
    }

    override fun changeShareLoadingUiVisibility(isVisible: Boolean) {
        loadingUi.value = isVisible
    }

    override fun updateShareOutFeedDataState(state: FeedDataState) {
        feedDataState.value = state
    }
}
