package us.zoom.zmsg.msgapp

import us.zoom.zmsg.ptapp.jnibean.ZoomMessage

/** What one chat module tells of the engine's messages. */
open class MessageHelper(private val inst: MessengerInstance) {

    /** Whether the signed-in user sent [message]. */
    open fun isMyMessage(message: ZoomMessage): Boolean = inst.isMyself(message.senderID)
}
