package us.zoom.zphone.zpbx.ui.livetranscript

/**
 * One row of a call's live transcript: the engine's sentence id, who spoke and when (seconds).
 * Rows with text are [SearchableTranscriptItem]s.
 */
open class TranscriptionItem(val id: String?, val speakerName: String?, val time: Long)

/**
 * A transcript row with its text, which the transcript search looks through: the offsets of the
 * matches of the current search key in the text ([searchResult]) and the key's length.
 */
class SearchableTranscriptItem(id: String?, speakerName: String?, time: Long, val text: String?) :
    TranscriptionItem(id, speakerName, time) {

    /** Where the current search key starts in [text], one offset a match. */
    val searchResult: MutableList<Int> = ArrayList()

    /** How long the current search key is (0 with no search). */
    var keyLength: Int = 0
        private set

    fun setSearchKeyLength(length: Int) {
        keyLength = length
    }

    /** Drops the matches of the last search. */
    fun clearSearch() {
        searchResult.clear()
        keyLength = 0
    }
}

/** A language of the speaking-language menu: the engine's language code and the name shown. */
class TranscriptMenuItem(val language: String, val label: String) {
    override fun toString(): String = label
}
