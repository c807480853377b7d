package us.zoom.zmsg.view.mm.message

import us.zoom.zmsg.view.mm.MessageItemAction
import us.zoom.zmsg.view.mm.MessageItemData

/**
 * The base of the message list's message views.
 */
abstract class AbsMessageView {

    /** Takes the actions a message view's taps ask for; true when one was handled. */
    interface MessageActionListener {
        fun onMessageAction(action: MessageItemAction?, data: MessageItemData): Boolean
    }
}
