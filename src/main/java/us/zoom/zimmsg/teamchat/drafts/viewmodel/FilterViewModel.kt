package us.zoom.zimmsg.teamchat.drafts.viewmodel

import androidx.lifecycle.LiveData
import us.zoom.libtools.lifecycle.UiMutableLiveData
import us.zoom.zimmsg.teamchat.drafts.model.DraftListItem
import us.zoom.zimmsg.teamchat.drafts.model.IMDraftSortType
import us.zoom.zimmsg.teamchat.drafts.model.IMScheduleSortType

/**
 * The drafts page's sort state: the sort of its drafts tab and of its scheduled tab, and which of
 * the two is shown. Opening the filter asks the page to show the shown tab's sort menu (with the
 * sort now picked); picking a sort keeps it and tells the page to sort that tab's list.
 */
class FilterViewModel : us.zoom.zmsg.list.FilterViewModel<DraftListItem>() {

    private var tabIndex = 0

    private var draftSort = IMDraftSortType.Resent

    private var scheduleSort = IMScheduleSortType.FirstToSend

    private val draftSortMenuEvent = UiMutableLiveData<IMDraftSortType>()

    private val draftSortEvent = UiMutableLiveData<IMDraftSortType>()

    private val scheduleSortMenuEvent = UiMutableLiveData<IMScheduleSortType>()

    private val scheduleSortEvent = UiMutableLiveData<IMScheduleSortType>()

    /** Asks for the drafts tab's sort menu, with the sort now picked. */
    fun setDraftSortMenuEvent(): LiveData<IMDraftSortType> = draftSortMenuEvent

    /** A sort picked for the drafts tab. */
    fun setDraftSortEvent(): LiveData<IMDraftSortType> = draftSortEvent

    /** Asks for the scheduled tab's sort menu, with the sort now picked. */
    fun setScheduleSortMenuEvent(): LiveData<IMScheduleSortType> = scheduleSortMenuEvent

    /** A sort picked for the scheduled tab. */
    fun setScheduleSortEvent(): LiveData<IMScheduleSortType> = scheduleSortEvent

    /** The tab shown: 0 the drafts, 1 the scheduled messages. */
    fun setTabIndex(index: Int) {
        tabIndex = index
    }

    /** Opens the sort menu of the tab shown. */
    fun openFilter() {
        if (tabIndex == 0) {
            draftSortMenuEvent.value = draftSort
        } else {
            scheduleSortMenuEvent.value = scheduleSort
        }
    }

    fun setDraftSort(sort: IMDraftSortType) {
        draftSort = sort
        draftSortEvent.value = sort
    }

    fun setScheduleSort(sort: IMScheduleSortType) {
        scheduleSort = sort
        scheduleSortEvent.value = sort
    }
}
