package us.zoom.zphone.zpbx.ui.efax

import us.zoom.zphone.ZMPhoneSearchHelper

/**
 * A row of the fax list that stands for a fax or a draft: its id, when it was made, whether it is
 * picked in the list's select mode, and the name of its other party as the list shows it (the
 * search name, found among the contacts by number, and the display name made from it), each kept
 * until a contact change resets it.
 */
abstract class ProgressListener {

    abstract val id: String

    abstract val createTime: Long

    /** The other party's fax number (the sender of a received fax, the recipient of a sent one). */
    abstract val peerNumber: String?

    /** The other party's chat id, when the engine knows one. */
    abstract val peerJid: String?

    /** The other party's name as the engine gives it. */
    abstract val peerName: String?

    private var selected = false

    private var resolvedDisplayName: String? = null

    private var resolvedSearchName: String? = null

    fun isSelected(): Boolean = selected

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    /** Leaves select mode's pick: [clear] unpicks the row. */
    fun resetSelection(clear: Boolean) {
        if (clear) {
            selected = false
        }
    }

    /**
     * The name the row shows: the contact's that the phone search finds by the number, else the
     * engine's, else the number.
     */
    fun getShownName(): String = resolvedDisplayName ?: run {
        val found = resolvedSearchName ?: lookUpContactName().also { resolvedSearchName = it }
        found.ifEmpty { peerName?.takeIf { it.isNotEmpty() } ?: peerNumber.orEmpty() }
    }.also { resolvedDisplayName = it }

    fun hasResolvedDisplayName(): Boolean = resolvedDisplayName != null

    fun hasResolvedSearchName(): Boolean = resolvedSearchName != null

    fun resetDisplayName() {
        resolvedDisplayName = null
    }

    fun resetSearchName() {
        resolvedSearchName = null
    }

    /** Whether the contacts now name the other party otherwise than when the row looked it up. */
    fun isDisplayNameOutdated(): Boolean = resolvedSearchName != null && resolvedSearchName != lookUpContactName()

    fun matchesNumbers(numbers: Set<String>): Boolean = peerNumber != null && peerNumber in numbers

    fun matchesJids(jids: List<String>): Boolean = peerJid != null && peerJid in jids

    private fun lookUpContactName(): String =
        ZMPhoneSearchHelper.getInstance().searchByPhoneNumber(peerNumber, true, true)?.getScreenName().orEmpty()
}
