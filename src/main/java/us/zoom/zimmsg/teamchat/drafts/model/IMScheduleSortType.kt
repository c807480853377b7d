/*
 * Scheduled message sort orders, each tied to an Int code from 0 to 3.
 */
package us.zoom.zimmsg.teamchat.drafts.model

enum class IMScheduleSortType(val value: Int) {
    FirstToSend(0),
    LastToSend(1),
    AtoZ(2),
    ZtoA(3);

    companion object {
        fun fromValue(value: Int): IMScheduleSortType {
            // A code with no matching entry, such as -1, throws NoSuchElementException.
            return entries.first { it.value == value }
        }
    }
}
