package us.zoom.zmsg.msgapp

import us.zoom.zmsg.ptapp.jnibean.ZoomMessage

/**
 * Turns an engine message into the text a message list shows: its body as the engine gives it.
 */
open class MessageFormatter {
    open fun format(message: ZoomMessage): CharSequence? = message.body
}
