package us.zoom.feature.shareout.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import us.zoom.feature.shareout.data.ShareOutContentInfo

/** The one share-out UI state of the share presenter manager: both sides of it. */
class ShareUiStateManager : ShareUiState, ShareUiStateProvider {
    private val contentInfo = MutableStateFlow<ShareOutContentInfo?>(null)
    private val sendingShare = MutableStateFlow(false)

    override fun contentInfoFlow(): StateFlow<ShareOutContentInfo?> = contentInfo.asStateFlow()

    override val sharing: StateFlow<Boolean> = sendingShare.asStateFlow()

    override fun updateContentInfo(info: ShareOutContentInfo?) {
        contentInfo.value = info
    }

    override fun updateSendingShare(sending: Boolean) {
        sendingShare.value = sending
    }
}
