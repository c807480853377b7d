package us.zoom.zmsg.view.mm

/** The message a tapped action is for, and the language it is to be shown in (none: as written). */
class MessageItemContext(val messageItem: MMMessageItem, val language: String?)
