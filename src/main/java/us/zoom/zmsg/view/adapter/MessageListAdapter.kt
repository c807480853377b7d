package us.zoom.zmsg.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import us.zoom.uicommon.utils.TimeUtils
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.navigation.NavContext
import us.zoom.zmsg.view.mm.MMMessageItem

/**
 * A message list's rows, oldest first: a message's text over its chat's name and date label, or a
 * day's marker row (item type 95) showing its date label. A tap on a message row goes to
 * [onMessageClick]; a subclass decides which messages [updateItem] lists.
 */
abstract class MessageListAdapter(protected val mContext: Context) :
    BaseMessageListAdapter<RecyclerView.ViewHolder>() {

    protected val mData = ArrayList<MMMessageItem>()

    /** The chat the list belongs to; none for a list of many chats. */
    var currentSessionId: String? = null

    var messengerInstance: MessengerInstance? = null

    var navContext: NavContext? = null

    var onMessageClick: ((MMMessageItem) -> Unit)? = null

    /** Lists [message], or with [onlyUpdate] only puts it in place of its listed row. */
    abstract fun updateItem(message: MMMessageItem?, onlyUpdate: Boolean)

    /** A row of a batch went to updateItem (listed or not); nothing more here. */
    protected open fun onMessageItemAdded(item: MMMessageItem?) {
    }

    /**
     * Puts [item] in place of the listed row of its chat and id, or, unless [onlyUpdate], lists it by
     * its time. With [showTime] the row shows its own date (in lists without day marker rows).
     */
    fun addItem(item: MMMessageItem?, onlyUpdate: Boolean, showTime: Boolean) {
        item ?: return
        if (showTime) {
            item.timeLabel = TimeUtils.formatStyleV3(mContext, item.messageTime)
        }
        val index = mData.indexOfFirst { it.sessionId == item.sessionId && it.messageId == item.messageId }
        if (index >= 0) {
            mData[index] = item
            notifyItemChanged(index)
        } else if (!onlyUpdate) {
            val at = mData.indexOfFirst { it.messageTime > item.messageTime }.takeIf { it >= 0 } ?: mData.size
            mData.add(at, item)
            notifyItemInserted(at)
        }
    }

    /** Removes the rows [predicate] picks; the removed rows. */
    @SuppressLint("NotifyDataSetChanged")
    fun removeItem(predicate: (MMMessageItem?) -> Boolean): List<MMMessageItem> {
        val removed = mData.filter(predicate)
        if (mData.removeAll(removed)) {
            notifyDataSetChanged()
        }
        return removed
    }

    /** Removes the messages the contacts [jids] sent; the removed rows. */
    fun removeItemsByJids(jids: List<String>): List<MMMessageItem> = removeItem { it?.fromJid in jids }

    /** Whether the marker row of [timestamp]'s day is listed. */
    fun hasDateMarker(timestamp: Long): Boolean {
        val day = TimeUtils.truncateToDate(timestamp)
        return mData.any { it.messageType == 95 && it.messageTime == day }
    }

    override fun getItem(position: Int): MMMessageItem? = mData.getOrNull(position)

    override fun getItemCount(): Int = mData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mData[position]
        val marker = item.messageType == 95
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = if (marker) item.timeLabel else item.message
        holder.itemView.findViewById<TextView>(android.R.id.text2).text =
            if (marker) null else listOfNotNull(item.displayName, item.timeLabel).joinToString("  ")
        holder.itemView.setOnClickListener {
            getItem(holder.layoutPosition)?.takeIf { it.messageType != 95 }?.let { onMessageClick?.invoke(it) }
        }
    }
}
