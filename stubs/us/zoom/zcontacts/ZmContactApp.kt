// Stand-in for the native contacts-integration engine's entry (not part of this build): there is
// no engine, so there is no contacts-integration helper to ask for contacts.
package us.zoom.zcontacts

import com.belrozo.videobox.ptapp.IMProtos

class ZmContactApp private constructor() {

    /** The engine's helper: it loads a folder's or a type's contacts, answered through the callbacks. */
    class ContactsIntegrationServiceHelper {
        fun refreshContacts(folderId: String?): Int = -1
        fun retrieveAllContacts(type: Int): Int = -1

        /** The folders contacts can be filed in; the engine keeps them, so none here. */
        fun getContactFolders(): List<IMProtos.CmmIntegrationContactFolder>? = null

        /** Asks the engine to create the contact [feed]; no engine, so no request goes (false). */
        fun createContact(feed: IMProtos.ContactRequestFeed): Boolean = false
    }

    fun getContactsIntegrationServiceHelper(): ContactsIntegrationServiceHelper? = null

    companion object {
        private val INSTANCE = ZmContactApp()

        @JvmStatic
        fun getInstance(): ZmContactApp = INSTANCE
    }
}
