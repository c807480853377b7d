package us.zoom.zimmsg.viewmodel.bo

import us.zoom.zmsg.view.mm.MMMessageItem

/**
 * One message a sender search found: its chat, its id and server time, its thread's id and server
 * time, the list item made of it and the text the list shows for it.
 */
class MessageInfoBySender(
    val sessionId: String,
    val msgId: String,
    val msgSvrT: Long,
    val thrId: String,
    val thrSvrT: Long,
    var messageItem: MMMessageItem,
    var body: CharSequence,
)
