/*
 * Shows a bottom sheet listing recipient items so the user can pick one. Tapping a row calls the
 * caller's listener and then dismisses the sheet, while the close text dismisses it without a
 * pick. The init block inflates the layout and attaches a linear layout manager and an ItemAdapter
 * to the list. It then gives both to an accessibility provider. ItemAdapter binds each item's
 * label, optional sub-label, selection state and divider into an ItemViewHolder, and each row
 * reports its position to accessibility services as a collection item.
 */
package us.zoom.zphone.zpbx.ui.efax

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import us.zoom.libtools.utils.StringUtils2
import us.zoom.prism.bottomsheet.ZMPrismBottomSheetDialog
import us.zoom.prism.recyclerview.ZMPrismLinearLayoutManager
import us.zoom.zphone.zpbx.ui.sms.RecipientItem
import us.zoom.videomeetings.databinding.ZmPbxFaxNumberSelectBottomSheetBinding
import us.zoom.videomeetings.databinding.ZmPbxFaxNumberSelectListItemBinding

class PBXFaxNumberSelectDialog(
    context: Context,
    items: List<RecipientItem>,
    onItemSelectListener: (RecipientItem) -> Unit
) : ZMPrismBottomSheetDialog(context) {

    private val recyclerView: RecyclerView
    private val closeView: TextView

    init {
        val binding = ZmPbxFaxNumberSelectBottomSheetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        recyclerView = binding.listView
        closeView = binding.tvClose

        val layoutManager = ZMPrismLinearLayoutManager(context)
        // Wraps the caller's listener so the callback runs first and the sheet closes right after,
        // which means every row tap both delivers the item and dismisses.
        val itemAdapter = ItemAdapter(items, onItemSelectListener = {
            onItemSelectListener(it)
            dismiss()
        })
        recyclerView.layoutManager = layoutManager

        recyclerView.adapter = itemAdapter

        closeView.setOnClickListener {
            dismiss()
        }

        peekEnabled = true
        setDragHandleEnabled(false)
        sheetVisibility = 4
        // Set after the adapter exists, because the provider needs both the layout manager and the
        // adapter.
        layoutManager.accessibilityDelegate =
            ZMPrismLinearLayoutManager.AccessibilityInfoProvider(layoutManager, itemAdapter)
    }

    class ItemAdapter(

        private val items: List<RecipientItem>,
        private val onItemSelectListener: (RecipientItem) -> Unit
    ) : RecyclerView.Adapter<ItemViewHolder>() {

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = items[position]
            // The listener is replaced on every bind, so a recycled row reports the item it now
            // shows, not the one it held before.
            holder.itemView.setOnClickListener { onItemSelectListener(item) }
            holder.label.text = item.label
            val subLabel = item.subLabel
            if (!subLabel.isNullOrEmpty()) {
                holder.subLabel.visibility = View.VISIBLE
                // Splitting on an empty regex leaves empty strings at both ends, which the filter
                // drops, so "123" becomes "1,2,3".
                holder.subLabel.text = subLabel
                // Separate every character with a comma in the content description
                holder.subLabel.contentDescription = StringUtils2.join(
                    subLabel.split(Regex("")).filter { it.isNotEmpty() }.toTypedArray(), ","
                )
            } else {
                // Text and description are cleared too, so a recycled row does not keep the
                // previous item's sub-label.
                holder.subLabel.visibility = View.GONE
                holder.subLabel.text = ""
                holder.subLabel.contentDescription = ""
            }

            val isSelected = item.isSelected
            holder.selectIcon.visibility = if (isSelected) View.VISIBLE else View.GONE
            holder.label.isSelected = isSelected
            holder.subLabel.isSelected = isSelected
            // Every row except the last gets a divider; with three items, positions 0 and 1 show
            // it and position 2 hides it.
            holder.divider.visibility = if (position != items.lastIndex) View.VISIBLE else View.GONE
        }

        override fun getItemCount(): Int {
            return items.size
        }


        class CollectionItemAccessibilityDelegate(private val holder: ItemViewHolder) :
            View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                view: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(view, info)
                val accessibilityNodeInfoCompat = AccessibilityNodeInfoCompat.wrap(info)
                // Reports the row's current adapter position as its row index, with one row span,
                // column 0, one column span and no heading flag.
                accessibilityNodeInfoCompat.setCollectionItemInfo(
                    AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(holder.bindingAdapterPosition, 1, 0, 1, false)
                )
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = ZmPbxFaxNumberSelectListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val viewHolder = ItemViewHolder(binding.root, binding.txtLabel, binding.txtSubLabel, binding.ivSelect, binding.divider)
            viewHolder.itemView.setAccessibilityDelegate(CollectionItemAccessibilityDelegate(viewHolder))
            return viewHolder
        }
    }

    /**
     * Keeps direct references to the row's views so onBindViewHolder can set them without looking
     * them up.
     */
    class ItemViewHolder(
        view: View,
        val label: TextView,
        val subLabel: TextView,
        val selectIcon: ImageView,
        val divider: View
    ) : RecyclerView.ViewHolder(view)
}
