package us.zoom.zimmsg.sharedspaces

import us.zoom.zmsg.msgapp.MessengerInstance

/**
 * Hands out the shared-space repository of one chat engine instance.
 */
object SharedSpaceRepositoryProvider {

    @JvmStatic
    fun getRepository(inst: MessengerInstance): SharedSpaceRepository = SharedSpaceRepository(inst)
}
