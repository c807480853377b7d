package us.zoom.prism.bottomsheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import us.zoom.videomeetings.databinding.ZmPrismActionSheetListItemLayoutBinding

/**
 * The rows of a [ZMPrismActionSheet], one for each item; a tapped row tells the sheet's listener
 * its item and closes the sheet.
 */
internal class ActionSheetAdapter(
    private val sheet: ZMPrismActionSheet
) : RecyclerView.Adapter<ActionSheetAdapter.RowHolder>() {

    private var items: List<ActionSheetItem> = emptyList()

    private var itemClickListener: ZMPrismActionSheet.ItemClickListener? = null

    fun setItems(items: List<ActionSheetItem>) {
        this.items = items
    }

    fun setItemClickListener(itemClickListener: ZMPrismActionSheet.ItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(ZmPrismActionSheetListItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        holder.binding.action.text = item.text
        holder.binding.leadingIcon.visibility = if (item.icon != 0) View.VISIBLE else View.GONE
        if (item.icon != 0) holder.binding.leadingIcon.setImageResource(item.icon)
        holder.binding.root.setOnClickListener {
            itemClickListener?.onItemClick(item)
            sheet.dismiss()
        }
    }

    class RowHolder(val binding: ZmPrismActionSheetListItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
