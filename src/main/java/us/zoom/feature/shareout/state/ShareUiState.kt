package us.zoom.feature.shareout.state

import us.zoom.feature.shareout.data.ShareOutContentInfo

/** The share-out UI state as the share-out pieces set it. */
interface ShareUiState {
    fun updateContentInfo(info: ShareOutContentInfo?)
    fun updateSendingShare(sending: Boolean)
    fun changeShareLoadingUiVisibility(isVisible: Boolean)
    fun updateShareOutFeedDataState(state: FeedDataState)
}
