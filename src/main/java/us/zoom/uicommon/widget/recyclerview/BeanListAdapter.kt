package us.zoom.uicommon.widget.recyclerview

import android.content.Context

/**
 * A list adapter whose rows are beans: a bean added goes to its place in [T]'s order; a whole list
 * keeps its given order.
 * With auto-notify on, each single-row edit tells the list view itself.
 */
abstract class BeanListAdapter<T : Comparable<T>>(context: Context) : BaseRecyclerAdapter<T>(context) {

    private var autoNotify = false

    fun setAutoNotify(autoNotify: Boolean) {
        this.autoNotify = autoNotify
    }

    /** The bean of [holder]'s row at its current position; null when it has none. */
    fun getItem(holder: BaseViewHolder): T? = getItem(holder.bindingAdapterPosition)

    fun getDataCount(): Int = mData.size

    /** Shows [data]; [commitCallback] runs once the data is set. */
    fun setData(data: List<T>?, commitCallback: Runnable?) {
        setData(data)
        commitCallback?.run()
    }

    fun clear() {
        setData(null)
    }

    fun addItem(item: T) {
        var index = mData.indexOfFirst { item < it }
        if (index < 0) index = mData.size
        mData.add(index, item)
        if (autoNotify) notifyItemInserted(index)
    }

    fun removeItem(item: T) {
        val index = mData.indexOf(item)
        if (index < 0) return
        mData.removeAt(index)
        if (autoNotify) notifyItemRemoved(index)
    }

    /** Redraws [item]'s row with [payload]. */
    fun updateItem(item: T, payload: Any?) {
        val index = mData.indexOf(item)
        if (index >= 0 && autoNotify) notifyItemChanged(index, payload)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        onBindItem(holder, position, mData[position])
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        onBindItem(holder, position, mData[position], payloads)
    }

    abstract fun onBindItem(holder: BaseViewHolder, position: Int, item: T)

    /** Binds [item] with the payloads of its redraw; in full by default. */
    open fun onBindItem(holder: BaseViewHolder, position: Int, item: T, payloads: List<Any>) {
        onBindItem(holder, position, item)
    }
}
