package us.zoom.feature.shareout.state

import kotlinx.coroutines.flow.StateFlow
import us.zoom.feature.shareout.data.ShareOutContentInfo

/** The share-out UI state as the screens read it: what is shared out and whether it is being sent. */
interface ShareUiStateProvider {
    fun contentInfoFlow(): StateFlow<ShareOutContentInfo?>
    val sharing: StateFlow<Boolean>
}
