package us.zoom.zmsg.message.handler.itf.opt

import us.zoom.zmsg.view.mm.MMMessageItem

/** Hears a message being selected on its screen. */
interface MessageOptionListener {
    fun onMessageSelected(mmMessageItem: MMMessageItem)
}
