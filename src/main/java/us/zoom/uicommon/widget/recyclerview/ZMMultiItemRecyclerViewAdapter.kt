package us.zoom.uicommon.widget.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import us.zoom.uicommon.widget.recyclerview.base.RecyclerViewHolder

/**
 * A [ZMBaseRecyclerViewAdapter] whose rows are of several kinds: each item's kind picks the layout
 * registered for it with [addItemType].
 */
abstract class ZMMultiItemRecyclerViewAdapter<T : NavigationTopBarModel, VH : RecyclerViewHolder>(data: List<T>) :
    ZMBaseRecyclerViewAdapter<T, VH>(data) {

    private val layouts = HashMap<Int, Int>()

    protected fun addItemType(type: Int, layoutResId: Int) {
        layouts[type] = layoutResId
    }

    override fun getItemViewType(position: Int): Int = data[position].getItemType()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val layout = checkNotNull(layouts[viewType]) { "no layout for item type $viewType" }
        return RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) as VH
    }
}
