package us.zoom.zmsg.livedata

/**
 * The message reminders of the team chat's reminders page. Only its filter types are in the tree:
 * the reminders tab container passes one to each of its tab pages, and uses their ordinals as the
 * tab ids.
 */
class RemindersLivedata {

    companion object {

        /** Which reminders a tab page lists: all of them, those still to come, or those past due. */
        enum class ReminderFilterType {
            All,
            Upcoming,
            Past,
        }
    }
}
