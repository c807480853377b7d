package us.zoom.zmsg.eventbus

import us.zoom.zmsg.view.mm.MMMessageItem
import com.belrozo.videobox.ptapp.IMProtos

/** A link in a message was tapped: [url] with its shown [text]; the first list to act marks it handled. */
class OpenLinkEvent(val url: String?, val text: String?) {
    var handled: Boolean = false
}

/** The message list is asked to open [message] in its chat. */
class JumpToMessageEvent(val message: MMMessageItem)

/** A public channel's preview in [message] asks to join it. */
class JoinPublicChannelEvent(val message: MMMessageItem?, val previewInfo: IMProtos.PrevewGroupInfo?)

/** A channel link was tapped. */
class ChannelLinkEvent(val link: String?)

/** The message [messageId] of the chat [sessionId] changed. */
class MessageUpdateEvent(val sessionId: String?, val messageId: String?)

/** A file of the message [messageId] was acted on ([actionType] 1 to 3 change the message). */
class FileActionEvent(val sessionId: String?, val messageId: String?, val actionType: Int)
