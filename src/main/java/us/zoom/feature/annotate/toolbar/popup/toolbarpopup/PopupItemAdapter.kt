package us.zoom.feature.annotate.toolbar.popup.toolbarpopup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import us.zoom.uicommon.widget.recyclerview.ZMBaseRecyclerViewAdapter
import us.zoom.uicommon.widget.recyclerview.base.RecyclerViewHolder
import us.zoom.videomeetings.databinding.ZmAnnoMenuPopupCommonItemBinding

/**
 * The choices of a tool bar pop-up, each an entry {value, icon drawable or colour, description
 * string}: shown as icons (or colour swatches when [showsColor]), the selected one marked.
 */
internal class PopupItemAdapter(items: List<IntArray>, private val showsColor: Boolean) :
    ZMBaseRecyclerViewAdapter<IntArray, RecyclerViewHolder>(items) {

    var selectedValue = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val binding = ZmAnnoMenuPopupCommonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecyclerViewHolder(binding.root)
    }

    override fun convert(holder: RecyclerViewHolder, item: IntArray?) {
        if (item == null) return
        val icon = ZmAnnoMenuPopupCommonItemBinding.bind(holder.itemView).ivItem
        if (showsColor) icon.setShowColor(item[1]) else icon.setBaseDrawableResId(item[1])
        icon.contentDescription = icon.context.getString(item[2])
        holder.itemView.isSelected = item[0] == selectedValue
    }

    /** Shows the choices in [list]; a tap selects the choice and hands it to [onPick]. */
    fun showIn(list: RecyclerView, layoutManager: RecyclerView.LayoutManager, onPick: (IntArray) -> Unit) {
        list.layoutManager = layoutManager
        list.adapter = this
        setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: ZMBaseRecyclerViewAdapter<*, *>?, v: View?, position: Int) {
                val item = getItem(position) ?: return
                selectedValue = item[0]
                onPick(item)
            }
        })
    }
}
