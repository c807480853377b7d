package us.zoom.zmsg.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The tab state a screen's secondary pages share: the selected tab, tab events, and the edit
 * mode in which a page's cancel button stands in for the tab chips.
 */
class TabControlViewModel : ViewModel() {

    /** The key of the selected tab. */
    val selectedTab = MutableLiveData<String?>()

    /** The key of the tab an event was raised for. */
    val tabEvent = MutableLiveData<String?>()

    private val cancelBtnShowState = MutableLiveData(true)

    /** true: the tab chips show (no edit mode); false: the cancel button shows. */
    val cancelBtnShow: LiveData<Boolean> = cancelBtnShowState

    fun enterEditMode() {
        cancelBtnShowState.value = false
    }

    fun exitEditMode() {
        cancelBtnShowState.value = true
    }

    /**
     * A back press on the page [tabKey]: while in edit mode it leaves edit mode and is consumed.
     */
    fun handleBackPressed(tabKey: String): Boolean {
        if (cancelBtnShowState.value != false) return false
        exitEditMode()
        return true
    }
}
