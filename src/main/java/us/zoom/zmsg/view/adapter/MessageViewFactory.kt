package us.zoom.zmsg.view.adapter

import android.content.Context
import us.zoom.videomeetings.R
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.navigation.NavContext
import us.zoom.zmsg.view.mm.message.AbsMessageView
import us.zoom.zmsg.view.mm.message.MessageTextView

/**
 * Makes the message view of a message list row from the row's view type, a message's type: 0 a
 * received text message, 1 a sent one. The other message views are not in the build, so their
 * types give none.
 */
object MessageViewFactory {

    @JvmStatic
    fun createMessageView(
        context: Context,
        viewType: Int,
        inst: MessengerInstance,
        navContext: NavContext
    ): AbsMessageView? = when (viewType) {
        0 -> MessageTextView(context, R.layout.zm_message_text_receive)
        1 -> MessageTextView(context, R.layout.zm_message_text_send)
        else -> null
    }
}
