/*
 * Gives each fax history filter a numeric id that differs from its ordinal (FOLLOW_UP is 2, SENT
 * is 1). fromId returns null for an unknown id.
 */
package us.zoom.zphone.zpbx.ui.efax

enum class FaxHistoryFilter(val id: Int) {
    ACTION_INBOX(0),
    ACTION_FOLLOW_UP(2),
    ACTION_SENT(1),
    ACTION_DRAFTS(3),
    ACTION_DELETED(4);

    companion object {
        fun fromId(id: Int): FaxHistoryFilter? {
            return entries.firstOrNull { it.id == id }
        }
    }
}
