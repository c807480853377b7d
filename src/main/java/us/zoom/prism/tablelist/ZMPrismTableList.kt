/*
 * A RecyclerView that owns a TableListAdapter and a vertical LinearLayoutManager, with item
 * animations off; each public method forwards to the adapter. setItems goes through submitItems,
 * while the itemList setter goes through the adapter's setItems, so the two update paths differ.
 */
package us.zoom.prism.tablelist

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ZMPrismTableList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private val adapter = TableListAdapter(this)
    private val linearLayoutManager = LinearLayoutManager(context)

    /**
     * Narrowed return type so callers get the TableListAdapter without a cast.
     */
    override fun getAdapter(): TableListAdapter = adapter

    init {
        setAdapter(adapter)
        this.layoutManager = linearLayoutManager
        itemAnimator = null
    }

    fun initAdapter() {
        adapter.attach(context)
    }

    fun setItemTypes(vararg types: Pair<TableItemType, TableItemBinder>) {
        adapter.setItemTypes(context, types.toList())
    }

    fun setItems(list: List<TableListItem>) {
        adapter.submitItems(list)
    }

    var itemList: List<TableListItem>
        get() = adapter.getItems()
        set(list) {
            adapter.setItems(list)
        }
}
