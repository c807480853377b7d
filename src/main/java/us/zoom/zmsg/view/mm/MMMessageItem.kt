package us.zoom.zmsg.view.mm

/**
 * One message of a chat's message list: its type code (37 and 38 are code snippets). Its other
 * members come in with the lists that read them; the emoji panel's reaction sample names it only
 * as the message a tap would concern.
 */
open class MMMessageItem {
    var messageType: Int = 0
}
