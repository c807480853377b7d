package us.zoom.business.buddy

import java.util.concurrent.CopyOnWriteArrayList
import us.zoom.business.buddy.model.IBuddyExtendProfileListener
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.model.ZmBuddyMetaInfo

/**
 * The user's contacts as the phone looks numbers up in them: the messenger's contacts, read as
 * they are asked for. Listeners hear when the contacts were (re)loaded.
 */
class BuddyManager private constructor() {

    private val listeners = CopyOnWriteArrayList<IBuddyExtendProfileListener>()

    fun addListener(listener: IBuddyExtendProfileListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: IBuddyExtendProfileListener) {
        listeners.remove(listener)
    }

    /** The contact whose phone number is [number], or null. */
    fun getContactByNumber(number: String?): ZmBuddyMetaInfo? {
        if (number.isNullOrEmpty()) {
            return null
        }
        val messenger = MessengerModule.getInstance()
        return ZmBuddyMetaInfo.fromZoomBuddy(messenger.zoomMessenger?.getBuddyWithPhoneNumber(number), messenger)
    }

    /** The contacts are read when asked for, so loading them only tells the listeners they are current. */
    fun loadContacts() {
        listeners.forEach { it.onContactsCacheUpdated() }
    }

    /** As [loadContacts], after the contacts may have changed outside the app. */
    fun reloadContacts() {
        loadContacts()
    }

    /**
     * Whether the contacts may have changed since the listeners last heard (after the user edited a
     * contact outside the app): they are read when asked for and no copy is kept to compare, so
     * always.
     */
    fun isContactsDirty(): Boolean = true

    companion object {
        private val instance = BuddyManager()

        @JvmStatic
        fun getInstance(): BuddyManager = instance
    }
}
