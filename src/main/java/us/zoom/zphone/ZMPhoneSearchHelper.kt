package us.zoom.zphone

import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.model.ZmBuddyMetaInfo
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Finds who a phone number belongs to among the contacts of the team chat's messenger.
 */
class ZMPhoneSearchHelper private constructor() {

    companion object {
        private val INSTANCE = ZMPhoneSearchHelper()

        @JvmStatic
        fun getInstance(): ZMPhoneSearchHelper = INSTANCE
    }

    /**
     * The contact whose phone number is [number], or null (no number, no messenger signed in, or no
     * such contact). The messenger's contacts are the only source searched here, so the two flags
     * that widen the search to other sources change nothing.
     */
    fun searchByPhoneNumber(number: String?, includePersonal: Boolean, includeDirectory: Boolean): ZoomBuddy? {
        if (number.isNullOrEmpty()) {
            return null
        }
        return MessengerModule.getInstance().zoomMessenger?.getBuddyWithPhoneNumber(number)
    }

    /** The contact with chat id [jid], else the one whose phone number is [number], as the lists show it. */
    fun getBuddyMetaInfo(jid: String?, number: String?): ZmBuddyMetaInfo? {
        val messenger = MessengerModule.getInstance()
        val byJid = if (jid.isNullOrEmpty()) null else messenger.zoomMessenger?.getBuddyWithJID(jid)
        return ZmBuddyMetaInfo.fromZoomBuddy(byJid ?: searchByPhoneNumber(number, true, true), messenger)
    }

    /** The user's personal (self-saved) contact with phone number [number], or null. */
    fun findPersonalContact(number: String?): ZoomBuddy? =
        searchByPhoneNumber(number, true, false)?.takeIf { it.isPersonalContact() }

    /** The contact whose phone number is [number], as a contact card, or null when there is none. */
    fun getBuddyMetaInfo(number: String?): ZmBuddyMetaInfo? =
        ZmBuddyMetaInfo.fromZoomBuddy(searchByPhoneNumber(number, true, true), MessengerModule.getInstance())

    /**
     * The name of the contact whose phone number is [number], or null when no contact has it. What
     * the callers' flag selects is not told (they pass false); it goes on as the search's
     * includePersonal, which changes nothing here.
     */
    fun getDisplayNameByNumber(number: String?, flag: Boolean): String? =
        searchByPhoneNumber(number, flag, true)?.getScreenName()

    /**
     * Asks the messenger to search its directory for [number], so that the contact, once found,
     * is among its contacts; returns the request id (null when nothing was asked).
     */
    fun searchByNumber(number: String?): String? {
        if (number.isNullOrEmpty()) {
            return null
        }
        return MessengerModule.getInstance().zoomMessenger?.searchBuddyByKeyV2(number, null, "PBXClient_ZMPhoneSearchHelper")
    }

    /**
     * Looks [number] up among the messenger's contacts (the flag goes on as [searchByPhoneNumber]'s
     * includeDirectory, which changes nothing there): whether a contact has it, with the contact's
     * name and chat id. Null for no number.
     */
    fun searchByNumber(number: String?, includeDirectory: Boolean): NumberSearchResult? {
        if (number.isNullOrEmpty()) {
            return null
        }
        val buddy = searchByPhoneNumber(number, true, includeDirectory)
            ?: return NumberSearchResult(false, null, null)
        return NumberSearchResult(true, buddy.getScreenName(), buddy.getJid())
    }

    /**
     * Told the numbers whose cached display names were cleared, so that the rows showing them look
     * their names up again.
     */
    fun interface ClearDisplaySearchNameListener {
        fun onDisplaySearchNameCleared(numbers: Set<String>)
    }

    private val clearDisplaySearchNameListeners = CopyOnWriteArrayList<ClearDisplaySearchNameListener>()

    fun addClearDisplaySearchNameListener(listener: ClearDisplaySearchNameListener) {
        clearDisplaySearchNameListeners.addIfAbsent(listener)
    }

    fun removeClearDisplaySearchNameListener(listener: ClearDisplaySearchNameListener) {
        clearDisplaySearchNameListeners.remove(listener)
    }

    /** A contact group's name as shown: its own name, else [defaultName]. */
    fun getDisplayGroupName(name: String?, defaultName: String?): String? =
        if (name.isNullOrEmpty()) defaultName else name

    /** What [searchByNumber] found: [displayName] and [contactId] (the chat id) when [isMatched]. */
    class NumberSearchResult(val isMatched: Boolean, val displayName: String?, val contactId: String?)
}
