package us.zoom.zmsg.message.handler.itf.base

import us.zoom.zmsg.view.mm.MMMessageItem

/** What a message list's taps act on: the messages that can be tapped. */
interface IClickMessageHandler {
    fun getClickableMessages(): List<MMMessageItem>
}
