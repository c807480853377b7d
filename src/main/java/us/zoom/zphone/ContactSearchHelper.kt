package us.zoom.zphone

/**
 * Keeps the key of the last local contact search a screen started and the contacts (jids) its
 * answer gave, so a list rebuilt for the same key can use them.
 */
class ContactSearchHelper {

    private var key: String? = null
    private var results: List<String> = emptyList()

    /** The key of the search last started, or null before any. */
    fun currentKey(): String? = key

    /** A search for [key] has started: the answer of the one before no longer counts. */
    fun updateKey(key: String?) {
        this.key = key
        results = emptyList()
    }

    /** The contacts the search for the current key answered; none before the answer. */
    fun results(): List<String> = results

    fun updateResults(results: List<String>) {
        this.results = results
    }
}
