package us.zoom.zmsg.message.handler.itf.base

import us.zoom.zmsg.view.mm.MMMessageItem

/** What a message screen does when a message's sender is tapped; false when it does nothing. */
interface BaseMessageHandler {
    fun onSenderClick(mmMessageItem: MMMessageItem): Boolean
}
