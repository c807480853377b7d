package us.zoom.feature.shareout.state

import kotlinx.coroutines.flow.StateFlow
import us.zoom.feature.shareout.data.ShareOutContentInfo

/**
 * The share-out UI state as the screens read it: what is shared out, whether it is being sent,
 * whether the loading view shows and whether frames are fed.
 */
interface ShareUiStateProvider {
    fun contentInfoFlow(): StateFlow<ShareOutContentInfo?>
    val sharing: StateFlow<Boolean>
    val loading: StateFlow<Boolean>
    fun feedDataStateFlow(): StateFlow<FeedDataState>
}
