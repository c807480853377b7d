package us.zoom.zimmsg.teamchat.viewmodel

import androidx.lifecycle.ViewModel
import us.zoom.zimmsg.teamchat.pager.Page

/**
 * The team chat's page pager, shared through the tab-bar store: the pages the pager holds, in the
 * order the pager's adapter added them (the adapter keeps this list in step with its own).
 */
class PagerViewModel : ViewModel() {

    val pageList = mutableListOf<Page>()

    /** The pages the pager holds (the same list, read only). */
    val subPages: List<Page>
        get() = pageList
}
