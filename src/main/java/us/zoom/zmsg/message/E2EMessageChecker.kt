package us.zoom.zmsg.message

import us.zoom.zmsg.view.mm.MMMessageItem

/** Tells end-to-end encrypted messages apart. */
object E2EMessageChecker {

    @JvmStatic
    fun isE2EMessage(message: MMMessageItem): Boolean = message.isE2EMessage
}
