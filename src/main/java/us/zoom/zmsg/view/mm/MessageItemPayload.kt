package us.zoom.zmsg.view.mm

/**
 * A message action's object (a meeting card's meeting) and, when the action concerns one message,
 * that message's id.
 */
class MessageItemPayload @JvmOverloads constructor(
    val value: Any?,
    val messageId: String? = null,
) : MessageItemData()
