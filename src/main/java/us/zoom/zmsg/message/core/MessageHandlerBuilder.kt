package us.zoom.zmsg.message.core

import us.zoom.zmsg.fragment.DeleteMessageConfirmDialog
import us.zoom.zmsg.message.MessageContext
import us.zoom.zmsg.message.MessageHandler
import us.zoom.zmsg.view.mm.MMMessageItem

/**
 * Builds a message list's [MessageHandler]: each call names an action the list's menus may offer.
 * The tree gives the action code of one of them only, jumping to the message (297); the others a
 * list asks for (copy, reply, forward, pin, delete, star, reaction, translate, mark unread, share,
 * opening a message) have no action code or body in the tree, so they add nothing and their menu
 * rows are filtered out, as the menu keeps only the handled actions.
 */
class MessageHandlerBuilder(context: MessageContext) {
    private val actions = LinkedHashMap<Int, (MessageContext, MMMessageItem) -> Unit>()

    fun copy() = this
    fun reply() = this
    fun forward() = this
    fun pin() = this
    fun delete() = this
    fun deleteDialog(block: (String?, String?) -> DeleteMessageConfirmDialog) = this
    fun star() = this
    fun searchMode(block: () -> Boolean) = this
    fun reaction() = this
    fun translate() = this
    fun markUnread() = this
    fun share() = this
    fun onForward(block: (MMMessageItem) -> Unit) = this
    fun starMode(enabled: Boolean) = this

    /** The jump-to-message row (297) runs [block] with its message. */
    fun onJumpToMessage(block: (MMMessageItem) -> Unit) = apply {
        actions[ACTION_JUMP_TO_MESSAGE] = { _, message -> block(message) }
    }

    fun messageCallbacks(isTopPinMessage: (MMMessageItem?) -> Boolean, jump: (MMMessageItem) -> Unit) = this
    fun onOpenMessage(block: (MMMessageItem) -> Unit) = this

    fun build(): MessageHandler = MessageHandler(LinkedHashMap(actions))

    companion object {
        const val ACTION_JUMP_TO_MESSAGE = 297
    }
}
