package us.zoom.uicommon.widget.recyclerview.multipletype

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows are of several classes: each row is drawn by the delegate registered
 * for its class (or a superclass of it). The list given to setItems is kept, not copied, so its
 * owner changes it in place and tells the adapter through the notify calls.
 */
open class MultipleTypeAdapter<T : Any> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val types = ArrayList<Class<*>>()
    private val delegates = ArrayList<ItemViewDelegate<*, *>>()
    private var items: List<T> = emptyList()

    fun <E : T> register(type: Class<E>, delegate: ItemViewDelegate<E, *>) {
        delegate.adapter = this
        types.add(type)
        delegates.add(delegate)
    }

    fun getItems(): List<T> = items

    fun setItems(items: List<T>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val type = items[position].javaClass
        val index = types.indexOfFirst { it.isAssignableFrom(type) }
        check(index >= 0) { "no delegate registered for $type" }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates[viewType].onCreateViewHolder(parent)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val delegate = delegates[getItemViewType(position)] as ItemViewDelegate<Any, RecyclerView.ViewHolder>
        delegate.onBindViewHolder(holder, items[position], position)
    }
}

/** Draws the rows of one class for a MultipleTypeAdapter; adapter is set when it is registered. */
abstract class ItemViewDelegate<T, VH : RecyclerView.ViewHolder> {

    lateinit var adapter: MultipleTypeAdapter<*>

    abstract fun onCreateViewHolder(parent: ViewGroup): VH

    abstract fun onBindViewHolder(holder: VH, item: T, position: Int)
}
