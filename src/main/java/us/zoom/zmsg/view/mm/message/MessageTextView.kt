package us.zoom.zmsg.view.mm.message

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import us.zoom.videomeetings.R
import us.zoom.zmsg.view.mm.MMMessageItem
import us.zoom.zmsg.view.mm.MessageClickData
import us.zoom.zmsg.view.mm.MessageItemAction

/**
 * A text message on [layoutId] (a received or a sent text message's layout): its text, activated
 * while unread, and its star while it can be starred; a tap on the star asks the listener to star or unstar it.
 */
class MessageTextView(context: Context, layoutId: Int) : AbsMessageView(context) {

    private val txtMessage: TextView
    private val imgStarred: ImageView
    private var messageItem: MMMessageItem? = null

    init {
        orientation = VERTICAL
        View.inflate(context, layoutId, this)
        txtMessage = findViewById(R.id.subtxtMessage)
        imgStarred = findViewById(R.id.zm_mm_starred)
        imgStarred.setOnClickListener {
            getOnMessageActionListener()?.onMessageAction(
                MessageItemAction.MessageItemClickStar,
                MessageClickData(messageItem)
            )
        }
    }

    override fun setMessageItem(item: MMMessageItem) {
        messageItem = item
        txtMessage.text = item.displayText
        imgStarred.visibility = if (item.canStar) View.VISIBLE else View.GONE
        imgStarred.isSelected = item.isStarred
        isActivated = item.isUnread
    }
}
