package us.zoom.uicommon.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of a context menu (SimpleContextMenuDialog): one text row an item, showing the item's
 * text (its toString). A menu of chat apps also tells each app's shortcut picture.
 */
open class BaseMenuAdapter<T : Any>(private val context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<T>()

    fun addAll(list: Collection<T>?) {
        list ?: return
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun getItem(position: Int): T? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    /** The shortcut picture of a chat app item; none for other menus. */
    open fun getChatAppShortCutPicture(chatAppInfo: Any?): String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = TextView(context ?: parent.context)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = items[position].toString()
        holder.itemView.visibility = View.VISIBLE
    }
}
