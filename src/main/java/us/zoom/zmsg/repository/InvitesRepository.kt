package us.zoom.zmsg.repository

import us.zoom.zmsg.msgapp.MessengerInstance

/**
 * A channel's invite links, as the chat engine of [inst] keeps them.
 */
class InvitesRepository(private val inst: MessengerInstance) {

    /** Whether the account may share invite links; not without a signed-in messenger. */
    fun isEnabled(): Boolean = inst.zoomMessenger?.isEnableDeepLink == true
}
