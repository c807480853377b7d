package us.zoom.zmsg.repository

import us.zoom.zmsg.msgapp.MessengerInstance

/**
 * Hands out the invite-link repository of one chat engine instance.
 */
object InvitesRepositoryProvider {

    @JvmStatic
    fun invitesRepository(inst: MessengerInstance): InvitesRepository = InvitesRepository(inst)
}
