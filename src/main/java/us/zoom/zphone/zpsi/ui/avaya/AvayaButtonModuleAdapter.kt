/*
 * Shows a mix of group and button entries as one flat list in a RecyclerView. setItems turns each
 * group into a header entry followed by its child entries. getItemViewType then tells the two
 * kinds apart by runtime type, so that onCreateViewHolder inflates the matching layout and
 * onBindViewHolder casts the entry back. mItems is the one list behind count, view type, binding
 * and click positions.
 */
package us.zoom.zphone.zpsi.ui.avaya

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import us.zoom.videomeetings.R

class AvayaButtonModuleAdapter(
    private val context: Context,
    private val viewModel: AvayaButtonModuleViewModel,
    private var mItems: MutableList<AvayaButtonModuleItem> = arrayListOf()
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The ordinal of each constant is the view-type integer, so reordering the constants changes
     * the numbers RecyclerView sees.
     */
    enum class ItemViewType {
        GROUP_ITEM,
        BUTTON_ITEM
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, item: AvayaButtonModuleItem)
    }

    private var itemClickListener: OnItemClickListener? = null

    fun setItems(items: List<AvayaButtonModuleItem>) {
        mItems.clear()
        // Only one level is expanded: a group's children are added as they are, so a group inside
        // a group shows as a header without its children; other item types are dropped.
        items.forEach { item ->
            when (item) {
                is AvayaButtonModuleGroupItem -> {
                    mItems.add(item)
                    mItems.addAll(item.getItems())
                }
                is AvayaButtonModuleButtonItem -> {
                    mItems.add(item)
                }
                else -> {
                    // No-op
                }
            }
        }

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ItemViewType.GROUP_ITEM.ordinal) {
            GroupItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.zm_avaya_button_module_group_item, parent, false)
            )
        } else {
            ButtonItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.zm_avaya_button_module_button_item, parent, false)
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
         return when (mItems[position]) {
            is AvayaButtonModuleGroupItem -> {
                ItemViewType.GROUP_ITEM.ordinal
            }
            is AvayaButtonModuleButtonItem -> {
                ItemViewType.BUTTON_ITEM.ordinal
            }
             else -> {
                 -1
             }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder pairing each holder type with the item type at the
        // same position.
        if (holder is GroupItemViewHolder) {
            holder.bind(mItems[position] as AvayaButtonModuleGroupItem)
        } else if (holder is ButtonItemViewHolder) {
            holder.bind(mItems[position] as AvayaButtonModuleButtonItem)
        }
    }

    fun getViewModel(): AvayaButtonModuleViewModel {
        return this.viewModel
    }

    fun setItemClickListener(itemClickListener: OnItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    fun getContext(): Context {
        return this.context
    }

    fun dispatchItemClick(view: View, item: AvayaButtonModuleItem) {
        // indexOf uses equals, so among equal data-class buttons the first match wins; an item not
        // in the list gives -1.
        val position = mItems.indexOf(item)

        itemClickListener?.onItemClick(view, position, item)
    }
}
