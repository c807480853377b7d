package us.zoom.zphone.zpbx.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belrozo.videobox.repository.other.Event
import us.zoom.zphone.zpbx.history.CmmPBXCallHistoryNewManager
import us.zoom.zphone.zpbx.ui.efax.FaxHelper

/**
 * The phone tab's state shared with its pages, each page known by its index (0: the call history).
 * The tab's header actions (select all, delete, clear all, recover, delete permanently, refresh,
 * exit select mode) and its add-contact and call summary events reach the pages as one-time events
 * carrying the index of the page they are for; the pages tell the tab when they enter or leave
 * select mode, and call or block a number through it.
 */
class PhonePBXTabViewModel : ViewModel() {

    /** A number to add to the contacts, for the page [tabIndex]. */
    class AddContactData(private val tabIndex: Int, private val phoneNumber: String?) {
        fun getTabIndex(): Int = tabIndex

        fun getPhoneNumber(): String? = phoneNumber
    }

    private val selectAllEvent = MutableLiveData<Event<Int>>()
    private val deleteSelectedEvent = MutableLiveData<Event<Int>>()
    private val addContactEvent = MutableLiveData<Event<AddContactData>>()
    private val clearAllEvent = MutableLiveData<Event<Int>>()
    private val recoverEvent = MutableLiveData<Event<Int>>()
    private val deletePermanentlyEvent = MutableLiveData<Event<Int>>()
    private val refreshEvent = MutableLiveData<Event<Int>>()
    private val callSummaryEvent = MutableLiveData<Event<CallSummaryEvent>>()
    private val exitSelectModeEvent = MutableLiveData<Event<Int>>()
    private val editing = MutableLiveData(false)

    fun getSelectAllEvent(): LiveData<Event<Int>> = selectAllEvent

    fun getDeleteSelectedEvent(): LiveData<Event<Int>> = deleteSelectedEvent

    fun getAddContactEvent(): LiveData<Event<AddContactData>> = addContactEvent

    fun getClearAllEvent(): LiveData<Event<Int>> = clearAllEvent

    fun getRecoverEvent(): LiveData<Event<Int>> = recoverEvent

    fun getDeletePermanentlyEvent(): LiveData<Event<Int>> = deletePermanentlyEvent

    fun getRefreshEvent(): LiveData<Event<Int>> = refreshEvent

    fun getCallSummaryEvent(): LiveData<Event<CallSummaryEvent>> = callSummaryEvent

    fun getExitSelectModeEvent(): LiveData<Event<Int>> = exitSelectModeEvent

    /** Whether a page of the tab is in select mode (the tab is being edited). */
    fun isEditing(): Boolean = editing.value == true

    /**
     * The page [tabIndex] entered ([enter]) or left select mode, in its trash or not, with its
     * selection state (2: all, 3: none, 0: some).
     */
    fun onSelectModeChanged(tabIndex: Int, enter: Boolean, isTrash: Boolean, selectState: Int) {
        editing.value = enter
    }

    /** Calls [number] for the page [tabIndex], shown as [displayName]; false when no call starts. */
    fun makeCall(tabIndex: Int, number: String?, displayName: String?, lineId: String?): Boolean {
        if (number.isNullOrEmpty()) {
            return false
        }
        return FaxHelper.actions.startCall(number, displayName, null)
    }

    /** Blocks the number of [bean] for the page [tabIndex]; false when the engine refuses. */
    fun requestBlockNumber(tabIndex: Int, bean: BlockNumberBean): Boolean =
        CmmPBXCallHistoryNewManager.getInstance().blockPhoneNumber(bean, null)
}
