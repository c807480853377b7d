package us.zoom.zimmsg.sharedspaces

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import us.zoom.videomeetings.databinding.ZmSharedSpaceChannelItemBinding
import us.zoom.zmsg.view.mm.ChatListItem

/**
 * The channels of a shared space, one row a chat (its name), in the order given; a tap or long
 * press on a row goes to the [OnItemClickListener].
 */
class ChannelsAdapter(private val items: ArrayList<ChatListItem>) : RecyclerView.Adapter<ChannelsAdapter.ChannelViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(item: ChatListItem)

        /** Whether the long press was handled. */
        fun onItemLongClick(item: ChatListItem): Boolean
    }

    class ChannelViewHolder(val binding: ZmSharedSpaceChannelItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /** Shows [channels] instead of the current rows; the list is redrawn when [notify]. */
    fun setData(channels: List<ChatListItem>, notify: Boolean) {
        items.clear()
        items.addAll(channels)
        if (notify) {
            notifyDataSetChanged()
        }
    }

    /** Puts [item] in place of the row of the same chat; nothing when no row shows that chat. */
    fun updateItem(item: ChatListItem?) {
        item ?: return
        val index = items.indexOfFirst { it.sessionId == item.sessionId }
        if (index >= 0) {
            items[index] = item
            notifyItemChanged(index)
        }
    }

    /** Renames the row of the channel [groupId] to [newGroupName]. */
    fun updateGroupName(groupId: String?, newGroupName: String?) {
        if (groupId == null || newGroupName == null) {
            return
        }
        val index = items.indexOfFirst { it.sessionId == groupId }
        if (index >= 0) {
            items[index].title = newGroupName
            notifyItemChanged(index)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder =
        ChannelViewHolder(ZmSharedSpaceChannelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        val item = items[position]
        holder.binding.mucName.text = item.title
        holder.binding.root.setOnClickListener { listener?.onItemClick(item) }
        holder.binding.root.setOnLongClickListener { listener?.onItemLongClick(item) == true }
    }
}
