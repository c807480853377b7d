package us.zoom.zmsg.view.mm

/** A tap on a message: the message it is about. */
open class MessageClickData(val message: MMMessageItem?) : MessageItemData()
