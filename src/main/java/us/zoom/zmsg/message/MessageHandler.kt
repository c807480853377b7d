package us.zoom.zmsg.message

import us.zoom.zmsg.view.mm.MMMessageItem

/**
 * The message actions a message list handles: each action code with what it does to a message.
 * A list's menus offer only the actions found here.
 */
open class MessageHandler(private val actions: Map<Int, (MessageContext, MMMessageItem) -> Unit>) {

    /** The handled actions, by action code. */
    fun supportInfoMap(): Map<Int, (MessageContext, MMMessageItem) -> Unit> = actions

    /** Does [action] to [message] for [context]; false when the action is not handled. */
    fun handle(context: MessageContext, action: Int, message: MMMessageItem): Boolean {
        val handle = actions[action] ?: return false
        handle(context, message)
        return true
    }
}
