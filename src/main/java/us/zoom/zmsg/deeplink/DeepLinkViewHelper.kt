package us.zoom.zmsg.deeplink

import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.callback.DeepLinkV2ManagerUI

/**
 * The chat screens' requests about chat links; the engine answers through [DeepLinkV2ManagerUI].
 */
object DeepLinkViewHelper {

    /**
     * Asks the engine for a new invite link to the channel [sessionId]; [listener] hears the answer.
     * Without a signed-in messenger nothing is asked and nothing is heard.
     */
    @JvmStatic
    fun resetInviteLink(
        inst: MessengerInstance,
        sessionId: String?,
        ttl: Long,
        listener: DeepLinkV2ManagerUI.DeepLinkV2ManagerUIListener,
    ) {
        val manager = inst.zoomMessenger?.deepLinkManager ?: return
        DeepLinkV2ManagerUI.getInstance().addListener(listener)
        manager.sendResetInviteLinkRequest(sessionId, ttl)
    }
}
