package us.zoom.zmsg.message.handler.itf.opt

import androidx.fragment.app.Fragment
import us.zoom.zmsg.view.mm.MessageItemAction
import us.zoom.zmsg.view.mm.MessageItemContext
import us.zoom.zmsg.view.mm.message.AbsMessageView

/** Handles a message action tapped on [fragment]; false when it does not take the action. */
interface OptionCallback {
    fun onActionClick(
        fragment: Fragment,
        listener: AbsMessageView.MessageActionListener,
        action: MessageItemAction,
        context: MessageItemContext
    ): Boolean
}
