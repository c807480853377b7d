// Stand-in for the chat engine's phone-contacts matching (not part of this build): the engine reads
// the phone's contacts, uploads them and matches them with the account's users. Without it no
// contact is read, none waits to be synced and none is matched with a user.
package us.zoom.business.buddy

import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy

class ContactsBuddyManager private constructor() {

    /** Reads the phone's contacts for the next sync; the engine does, so none is read. */
    fun prepareContacts() {
    }

    /** Whether read contacts wait to be synced; none. */
    fun hasPendingContacts(): Boolean = false

    /** Uploads the waiting contacts to be matched; the engine does, so none is sent. */
    fun syncContacts() {
    }

    /** The phone's contacts that the engine matched with users (on Zoom); none. */
    fun getMatchedBuddies(): List<ZoomBuddy> = emptyList()

    companion object {
        private val INSTANCE = ContactsBuddyManager()

        @JvmStatic
        fun getInstance(): ContactsBuddyManager = INSTANCE
    }
}
