package us.zoom.uicommon.widget.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over one list of items that it binds through [convert] and whose row taps it
 * reports, with the row's current position, to its item click listener.
 */
abstract class ZMBaseRecyclerViewAdapter<T, VH : RecyclerView.ViewHolder>(data: List<T>) :
    RecyclerView.Adapter<VH>() {

    /** Item taps: the adapter, the tapped row's view and its position. */
    interface OnItemClickListener {
        fun onItemClick(adapter: ZMBaseRecyclerViewAdapter<*, *>?, v: View?, position: Int)
    }

    val data: MutableList<T> = ArrayList(data)
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun getItem(position: Int): T? = data.getOrNull(position)

    /** Shows [newData]; it may be this adapter's own list, refilled by the caller. */
    fun replaceData(newData: Collection<T>) {
        if (newData !== data) {
            data.clear()
            data.addAll(newData)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.itemView.setOnClickListener { v ->
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) {
                onItemClickListener?.onItemClick(this, v, current)
            }
        }
        convert(holder, getItem(position))
    }

    protected abstract fun convert(holder: VH, item: T?)
}
