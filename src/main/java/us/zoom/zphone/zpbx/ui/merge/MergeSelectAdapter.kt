/*
 * Keeps its own copy of the merge dialog's calls and one selected index. Binding fills each row
 * from that copy and attaches click handlers that look up the holder's position when tapped, so a
 * tap reaches the row currently shown there. A row tap moves the selection, redraws the old and
 * new rows, then tells the Listener. A tap on the participant count or arrow calls onShowCallers
 * instead and leaves the selection unchanged.
 */
package us.zoom.zphone.zpbx.ui.merge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmPbxMergeSelectListItemViewBinding

/**
 * The calls of the merge dialog, one row each; a tap on a row selects it (one at a time) and tells
 * the listener, a tap on its participant count calls [onShowCallers] with the row.
 */
class MergeSelectAdapter(
    private val onShowCallers: (MergeSelectItem, Int) -> Unit,
) : RecyclerView.Adapter<MergeSelectAdapter.ViewHolder>() {

    interface Listener {
        fun onItemClick(item: MergeSelectItem, position: Int)
    }

    class ViewHolder(val binding: ZmPbxMergeSelectListItemViewBinding) : RecyclerView.ViewHolder(binding.root)

    private val data = mutableListOf<MergeSelectItem>()
    private var listener: Listener? = null
    /**
     * An index into data, not a call: NO_POSITION means none. After setData, the same index can
     * point to a different call.
     */
    private var selected = RecyclerView.NO_POSITION

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun getData(): List<MergeSelectItem> = data

    /** Shows [list]; a selection beyond its end is dropped. */
    fun setData(list: List<MergeSelectItem>?) {
        data.clear()
        list?.let { data.addAll(it) }
        // For example, with selected 3, a new list of 2 drops the selection. A list of 5 keeps
        // index 3, whichever call is now there.
        if (selected >= data.size) {
            selected = RecyclerView.NO_POSITION
        }
        notifyDataSetChanged()
    }

    fun getItem(position: Int): MergeSelectItem? = data.getOrNull(position)

    fun selectedPosition(): Int = selected

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ZmPbxMergeSelectListItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        val binding = holder.binding
        binding.title.text = item.displayName
        binding.subTitle.text = item.subName
        // With a count of 0, both the count and the arrow are GONE, so that row cannot reach
        // onShowCallers.
        val countVisibility = if (item.count > 0) View.VISIBLE else View.GONE
        binding.callersDialog.visibility = countVisibility
        binding.arrow.visibility = countVisibility
        if (item.count > 0) {
            binding.callersDialog.text = binding.root.resources.getQuantityString(
                R.plurals.zm_pbx_merge_select_call_dialog_participant_num_920903, item.count, item.count
            )
        }
        // INVISIBLE rather than GONE keeps the mark's space, so rows lay out alike whether or not
        // they are selected.
        binding.selectBtn.visibility = if (position == selected) View.VISIBLE else View.INVISIBLE
        binding.root.isSelected = position == selected
        binding.root.setOnClickListener {
            // The position is read at tap time because the one passed to onBindViewHolder can be
            // stale. NO_POSITION while an update is pending means the tap is ignored.
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            val old = selected
            selected = pos
            // Redraws the previous row to clear its mark. Tapping the row that is already selected
            // notifies the same row twice.
            if (old != RecyclerView.NO_POSITION) notifyItemChanged(old)
            notifyItemChanged(pos)
            // The listener is called after selected is updated, so selectedPosition() already
            // returns pos inside onItemClick.
            listener?.onItemClick(data[pos], pos)
        }
        val showCallers = View.OnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) onShowCallers(data[pos], pos)
        }
        binding.callersDialog.setOnClickListener(showCallers)
        binding.arrow.setOnClickListener(showCallers)
    }
}
