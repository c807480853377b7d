package us.zoom.zimmsg.module

import us.zoom.zmsg.model.ZmBuddyMetaInfo

/**
 * Looks up the team chat's contacts by jid: the signed-in messenger's contact as the screens show
 * it (ZmBuddyMetaInfo); none while no messenger is signed in or it knows no such contact.
 */
class ZmBuddyProvider(private val module: MessengerModule) {

    fun getBuddyByJid(jid: String?): ZmBuddyMetaInfo? {
        if (jid == null) return null
        val messenger = module.zoomMessenger ?: return null
        return ZmBuddyMetaInfo.fromZoomBuddy(messenger.getBuddyWithJID(jid), module)
    }
}
