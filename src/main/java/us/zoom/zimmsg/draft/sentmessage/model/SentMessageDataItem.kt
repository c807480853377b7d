package us.zoom.zimmsg.draft.sentmessage.model

import us.zoom.zimmsg.draft.sentmessage.model.base.BaseDataItem
import us.zoom.zmsg.view.mm.MMMessageItem

/** A sent message's row: where it is, its list item and its text (empty: formatted from the item). */
class SentMessageDataItem(
    val sentMessageInfo: SentMessageInfo,
    val messageItem: MMMessageItem,
    val displayText: CharSequence,
) : BaseDataItem(1) {
    override val uniqueKey: String
        get() = "message:${sentMessageInfo.sessionId}:${sentMessageInfo.messageId}"
}
