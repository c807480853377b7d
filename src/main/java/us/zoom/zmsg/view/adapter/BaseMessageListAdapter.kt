package us.zoom.zmsg.view.adapter

import androidx.recyclerview.widget.RecyclerView
import us.zoom.zmsg.view.mm.MMMessageItem

/** The message lists' adapter: the message at a position (none past the list). */
abstract class BaseMessageListAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    abstract fun getItem(position: Int): MMMessageItem?
}
