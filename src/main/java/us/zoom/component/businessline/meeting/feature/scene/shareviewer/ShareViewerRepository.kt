package us.zoom.component.businessline.meeting.feature.scene.shareviewer

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.meeting.sharesource.ShareSourceProvider
import us.zoom.meeting.sharesource.data.ShareInfo
import us.zoom.meeting.sharesource.data.ShareSourceInfo
import us.zoom.meeting.sharesource.data.ShareSourceList

/**
 * The share viewer's view of the share sources: the count of normal shares in the share source
 * part's list, kept while the meeting's scope runs, and the source on screen.
 */
class ShareViewerRepository {

    private val selection = ShareSelectionRepository()

    private val shareSourceCount: StateFlow<NormalShareSourceCount> by lazy {
        val states = ShareSourceProvider.instance.getStates()
        states.sourceListFlow
            .map(::countOf)
            .stateIn(MeetingComponent.mainScope, SharingStarted.Eagerly, countOf(states.sourceList))
    }

    fun shareSourceCountFlow(): StateFlow<NormalShareSourceCount> = shareSourceCount

    fun selectionRepository(): ShareSelectionRepository = selection

    private fun countOf(list: ShareSourceList?): NormalShareSourceCount {
        val normal = list?.list.orEmpty().filter { it.shareInfo is ShareInfo.NormalShare }
        return when (normal.size) {
            0 -> NormalShareSourceCount.Empty
            1 -> NormalShareSourceCount.Single(normal[0])
            else -> NormalShareSourceCount.Multiple(normal)
        }
    }

    /** The source the share viewer shows, as the share source part displays it. */
    class ShareSelectionRepository {
        fun selectedSourceFlow(): StateFlow<ShareSourceInfo?> =
            ShareSourceProvider.instance.getStates().displayedInfoFlow
    }

    companion object {
        internal val instance by lazy { ShareViewerRepository() }
    }
}

/** The meeting's one share viewer repository. */
fun shareViewerRepository(): ShareViewerRepository = ShareViewerRepository.instance
