package us.zoom.zmsg.util

import android.content.Context
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.navigation.NavContext
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

/** What the chat lists show of a chat's message. */
object ChatListUtils {
    /** The forward picker's option for [msg]; no picker is in the tree to read another than 0. */
    fun getForwardOption(messenger: us.zoom.zmsg.ptapp.trigger.ZoomMessenger, msg: us.zoom.zmsg.view.mm.MMMessageItem): Int = 0


    /**
     * The line a list shows for [message] of [session]: its text as the module formats it, after
     * the sender's name ("name: text") when another member sent it to a group chat; none when the
     * message has no text.
     */
    @JvmStatic
    fun buildMessageBody(
        context: Context?,
        session: ZoomChatSession,
        message: ZoomMessage,
        zoomMessenger: ZoomMessenger,
        isMine: Boolean,
        messenger: MessengerInstance,
        navigator: NavContext,
    ): CharSequence? {
        val text = messenger.messageFormatter.format(message) ?: return null
        val senderName = message.senderName
        return if (session.isGroup && !isMine && !senderName.isNullOrEmpty()) "$senderName: $text" else text
    }
}
