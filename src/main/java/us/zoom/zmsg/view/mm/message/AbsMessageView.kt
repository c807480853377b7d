package us.zoom.zmsg.view.mm.message

import android.content.Context
import android.widget.LinearLayout
import us.zoom.zmsg.view.mm.MMMessageItem
import us.zoom.zmsg.view.mm.MessageItemAction
import us.zoom.zmsg.view.mm.MessageItemData

/**
 * The base of the message list's message views: each shows one message and hands the actions its
 * taps ask for to the listener the list sets.
 */
abstract class AbsMessageView(context: Context) : LinearLayout(context) {

    private var onMessageActionListener: MessageActionListener? = null

    fun setOnMessageActionListener(listener: MessageActionListener?) {
        onMessageActionListener = listener
    }

    fun getOnMessageActionListener(): MessageActionListener? = onMessageActionListener

    /** Shows [item] in the view. */
    abstract fun setMessageItem(item: MMMessageItem)

    /** Takes the actions a message view's taps ask for; true when one was handled. */
    interface MessageActionListener {
        fun onMessageAction(action: MessageItemAction?, data: MessageItemData): Boolean
    }
}
