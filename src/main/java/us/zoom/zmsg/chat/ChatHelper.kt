package us.zoom.zmsg.chat

import us.zoom.zmsg.model.ZmBuddyMetaInfo
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.view.mm.MMMessageItem

object ChatHelper {
    /** The sender of [item] as a contact: the one the item keeps, else the messenger's contact of its jid. */
    @JvmStatic
    fun getSenderInfo(item: MMMessageItem, inst: MessengerInstance): ZmBuddyMetaInfo? =
        item.fromBuddyMetaInfo
            ?: inst.zoomMessenger?.getBuddyWithJID(item.fromJid)?.let { ZmBuddyMetaInfo.fromZoomBuddy(it, inst) }
}
