package us.zoom.zmsg.repository

import us.zoom.zmsg.msgapp.MessengerInstance

/**
 * Hands out the repositories of one chat engine instance.
 */
object RepositoryProvider {

    /** The reminders set on the instance's messages. */
    @JvmStatic
    fun listRepository(inst: MessengerInstance): ReminderRepository = ReminderRepository(inst)
}
