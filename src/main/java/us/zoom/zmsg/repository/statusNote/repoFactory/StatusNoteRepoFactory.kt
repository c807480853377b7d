/*
 * Makes a new StatusNoteRepository for the given messenger instance on every call, static for Java
 * callers.
 */
package us.zoom.zmsg.repository.statusNote.repoFactory

import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.repository.statusNote.StatusNoteRepository

object StatusNoteRepoFactory {

    @JvmStatic
    fun create(inst: MessengerInstance): StatusNoteRepository = StatusNoteRepository(inst)
}
