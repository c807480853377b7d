package us.zoom.zmsg.message.handler.itf.base

import us.zoom.zmsg.view.mm.MMMessageItem

/** The messages a list's handler works on, and what it does with one by its id. */
interface IMessageListHandler {
    fun onHandleMessage(messageXMPPId: String?)

    fun getHandledMessages(): MutableList<MMMessageItem>?
}
