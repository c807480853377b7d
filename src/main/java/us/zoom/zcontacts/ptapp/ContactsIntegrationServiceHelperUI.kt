package us.zoom.zcontacts.ptapp

import com.belrozo.videobox.ptapp.IMProtos
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands the contacts integration (cloud contacts) service's results on to the pages listening:
 * the contacts it created and the contacts it updated.
 */
class ContactsIntegrationServiceHelperUI private constructor() {

    companion object {
        private val INSTANCE = ContactsIntegrationServiceHelperUI()

        @JvmStatic
        fun getInstance(): ContactsIntegrationServiceHelperUI = INSTANCE
    }

    /** A listener of the service's results; each result is ignored unless overridden. */
    open class SimpleContactsIntegrationListener {
        open fun onCreateContactsResult(
            result: Int,
            reqID: String?,
            createdContactList: IMProtos.CmmIntegrationContactFeedList?
        ) {
        }

        open fun onUpdateContactsResult(
            result: Int,
            reqID: String?,
            updatedLists: IMProtos.CmmIntegrationContactFeedList?
        ) {
        }
    }

    private val listeners = CopyOnWriteArrayList<SimpleContactsIntegrationListener>()

    fun addListener(listener: SimpleContactsIntegrationListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: SimpleContactsIntegrationListener) {
        listeners.remove(listener)
    }

    /** The service created contacts (request [reqID]); [result] 0 is success. */
    fun onCreateContactsResult(result: Int, reqID: String?, createdContactList: IMProtos.CmmIntegrationContactFeedList?) {
        listeners.forEach { it.onCreateContactsResult(result, reqID, createdContactList) }
    }

    /** The service updated contacts (request [reqID]); [result] 0 is success. */
    fun onUpdateContactsResult(result: Int, reqID: String?, updatedLists: IMProtos.CmmIntegrationContactFeedList?) {
        listeners.forEach { it.onUpdateContactsResult(result, reqID, updatedLists) }
    }
}
