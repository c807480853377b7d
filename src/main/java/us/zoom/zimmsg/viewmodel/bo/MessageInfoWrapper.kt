package us.zoom.zimmsg.viewmodel.bo

/** A found message as a view model keeps it; its item and text are updated in place. */
class MessageInfoWrapper(val messageInfo: MessageInfoBySender) {
    fun toMessageInfo(): MessageInfoBySender = messageInfo
}
