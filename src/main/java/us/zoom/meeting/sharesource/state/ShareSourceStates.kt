package us.zoom.meeting.sharesource.state

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.StateFlow
import us.zoom.meeting.sharesource.data.ShareInfo
import us.zoom.meeting.sharesource.data.ShareSourceInfo
import us.zoom.meeting.sharesource.data.ShareSourceList

/** What the share source part shows: the source list, the notified and the displayed source (the list and the displayed source settable here). */
interface ShareSourceStates {
    val notifiedInfoFlow: StateFlow<ShareSourceInfo?>
    val sourceListFlow: StateFlow<ShareSourceList?>
    val sourceList: ShareSourceList?
    val displayedInfoFlow: StateFlow<ShareSourceInfo?>
    val displayedInfoLiveData: LiveData<ShareSourceInfo?>
    val displayedInfo: ShareSourceInfo?
    val displayDocInfoLiveData: LiveData<ShareInfo.DocShareInfo?>

    fun setSourceList(list: ShareSourceList?)
    fun setDisplayedInfo(info: ShareSourceInfo?)

    fun isMatchedWithDisplayedNormalShare(confInstType: Int, shareSourceId: Long): Boolean
}
