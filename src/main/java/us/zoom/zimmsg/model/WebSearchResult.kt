package us.zoom.zimmsg.model

import us.zoom.zmsg.model.ZmBuddyMetaInfo

/**
 * The contacts a server (web) contact search answered for one key: each contact's jid with its
 * details, in the order they were put.
 */
class WebSearchResult {

    /** The key the search was made for. */
    var key: String? = null

    private val items = LinkedHashMap<String, ZmBuddyMetaInfo>()

    /** The jids of the contacts found, in order. */
    val jids: List<String>
        get() = items.keys.toList()

    fun putItem(jid: String, info: ZmBuddyMetaInfo) {
        items[jid] = info
    }

    /** The details of the contact [jid] as the search found it, or null when it found no such contact. */
    fun findByJid(jid: String?): ZmBuddyMetaInfo? = items[jid]
}
