package us.zoom.zimmsg.teamchat.mention

import us.zoom.zimmsg.mentions.IMMentionItem
import us.zoom.zimmsg.teamchat.comm.mlist.BaseListViewHolder
import us.zoom.zmsg.view.mm.message.AbsMessageView

/** A mention row: the mention's message in the message view of its type. */
class MentionViewHolder(private val messageView: AbsMessageView) :
    BaseListViewHolder<IMMentionItem>(messageView) {

    override fun bind(item: IMMentionItem) {
        messageView.setMessageItem(item.messageItem)
    }
}
