package us.zoom.zmsg.reminder

import us.zoom.zmsg.repository.ReminderRepository

object ReminderCalculator {

    /**
     * The preset a custom reminder started from, in minutes: the sheet's [timeout] when one was
     * chosen, else the message's reminder so far; 0 when there is neither.
     */
    @JvmStatic
    fun calculate(reminderData: ReminderRepository.ReminderInfo?, timeout: Int): Int {
        val seconds = if (timeout > 0) timeout else reminderData?.timeout ?: 0
        return seconds / 60
    }
}
