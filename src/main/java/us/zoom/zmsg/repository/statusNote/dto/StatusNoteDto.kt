package us.zoom.zmsg.repository.statusNote.dto

/**
 * The answer of a status note query: the out-of-office [label] to append to the note (none when
 * there is nothing to add) and whether the out-of-office status is cleared.
 */
class StatusNoteDto(val label: CharSequence?, val isCleared: Boolean) {

    /** Hands out the answer of a query; none when the query could not make one. */
    class Builder(private val dto: StatusNoteDto?) {
        fun build(): StatusNoteDto? = dto
    }
}
