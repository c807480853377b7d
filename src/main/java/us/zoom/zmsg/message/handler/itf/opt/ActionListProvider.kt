package us.zoom.zmsg.message.handler.itf.opt

import us.zoom.zmsg.view.mm.MessageItemAction

/** The message actions a screen offers. */
interface ActionListProvider {
    fun getActions(): List<MessageItemAction>
}
