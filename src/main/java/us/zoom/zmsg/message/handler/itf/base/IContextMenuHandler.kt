package us.zoom.zmsg.message.handler.itf.base

import us.zoom.zmsg.view.mm.MMMessageItem

/** What a message list does on a long-press: shows the message's menu; false when none shows. */
interface IContextMenuHandler {
    fun onShowContextMenu(message: MMMessageItem?): Boolean
}
