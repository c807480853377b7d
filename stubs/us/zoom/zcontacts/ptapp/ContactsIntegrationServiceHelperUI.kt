// Stand-in for the native contacts-integration engine's callbacks (not part of this build): it
// keeps the listeners that pages add and hands them what the engine side reports through the
// entries below; with no engine nothing reports.
package us.zoom.zcontacts.ptapp

import com.belrozo.videobox.ptapp.IMProtos
import java.util.concurrent.CopyOnWriteArrayList

class ContactsIntegrationServiceHelperUI private constructor() {

    open class SimpleListener {
        open fun onRetrieveAllContacts(result: Int, contactsList: IMProtos.CmmIntegrationContactFeedList?) {}
        open fun onAllContactsRetrieved() {}
        open fun onCreateContacts(result: Int, reqID: String?, contactsList: IMProtos.CmmIntegrationContactFeedList?) {}
        open fun onUpdateContacts(result: Int, reqID: String?, contactsList: IMProtos.CmmIntegrationContactFeedList?) {}
        open fun onDeleteContacts(result: Int, reqID: String?, contactsList: List<String>?, folderID: String?) {}
        open fun onRefreshContactsDone(result: Int, folderID: String?) {}
        open fun onCreateContactsResult(result: Int, reqID: String?, createdContactList: IMProtos.CmmIntegrationContactFeedList?) {}
        open fun onUpdateContactsResult(result: Int, reqID: String?, updatedLists: IMProtos.CmmIntegrationContactFeedList?) {}
    }

    /** The listener under the name the billing pages use. */
    open class SimpleContactsIntegrationListener : SimpleListener()

    private val listeners = CopyOnWriteArrayList<SimpleListener>()

    fun addListener(listener: SimpleListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: SimpleListener) {
        listeners.remove(listener)
    }

    /** The engine's entries. */
    fun onRetrieveAllContacts(result: Int, contactsList: IMProtos.CmmIntegrationContactFeedList?) =
        listeners.forEach { it.onRetrieveAllContacts(result, contactsList) }

    fun onCreateContacts(result: Int, reqID: String?, contactsList: IMProtos.CmmIntegrationContactFeedList?) =
        listeners.forEach { it.onCreateContacts(result, reqID, contactsList) }

    fun onDeleteContacts(result: Int, reqID: String?, contactsList: List<String>?, folderID: String?) =
        listeners.forEach { it.onDeleteContacts(result, reqID, contactsList, folderID) }

    companion object {
        private val INSTANCE = ContactsIntegrationServiceHelperUI()

        @JvmStatic
        fun getInstance(): ContactsIntegrationServiceHelperUI = INSTANCE
    }
}
