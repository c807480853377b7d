package us.zoom.zimmsg.teamchat.comm.mlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The holder of one row of a message list: [bind] shows [T] in the row's view. */
abstract class BaseListViewHolder<T : MessageListItem>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T)
}
