package us.zoom.zmsg.message.handler.itf.opt

import androidx.fragment.app.Fragment
import us.zoom.zmsg.view.mm.MessageClickData
import us.zoom.zmsg.view.mm.MessageItemAction
import us.zoom.zmsg.view.mm.message.AbsMessageView

/** A page's own handling of some message actions: the actions it takes, and what it does. */
interface IOptionalMessageHandler {
    fun getSupportedActions(): List<MessageItemAction>

    fun handle(
        fragment: Fragment,
        bus: AbsMessageView.MessageActionListener,
        action: MessageItemAction,
        data: MessageClickData
    ): Boolean
}
