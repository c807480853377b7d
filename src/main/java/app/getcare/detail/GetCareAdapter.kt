package app.getcare.detail

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import n.a.b.b.w.callback.GetCareItemListener
import n.a.b.b.w.callback.ProgressListener
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.ttg.getcare.models.json.ChildrenItem

/**
 * The get-care question tree as one list. Row types: 0 the title, 1 a line of text (title,
 * subtitle or a level's header), 2 the adult/child choice, 3 a concern at its depth. Choosing a
 * concern opens its next level below it; rows of deeper levels chosen before are dropped first.
 */
class GetCareAdapter(
    private val context: Context?,
    items: MutableList<ChildrenItem>?,
    private val itemListener: GetCareItemListener,
    private val progressListener: ProgressListener
) : RecyclerView.Adapter<GetCareAdapter.RowHolder>() {

    private val rows: MutableList<ChildrenItem> = items ?: ArrayList()

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.get_care_row_text)
        val buttons: LinearLayout = view.findViewById(R.id.get_care_row_buttons)
        val adult: Button = view.findViewById(R.id.get_care_row_adult)
        val child: Button = view.findViewById(R.id.get_care_row_child)
    }

    fun addItem(index: Int, item: ChildrenItem) {
        rows.add(index.coerceAtMost(rows.size), item)
    }

    /**
     * The first level of concerns, under the header at headerIndex; earlier levels go.
     */
    fun updateListForFirstLevel(children: List<ChildrenItem>, headerIndex: Int) {
        while (rows.size > headerIndex + 1) {
            rows.removeAt(headerIndex + 1)
        }
        rows.addAll(children)
    }

    /**
     * The concern at position was chosen and its children follow the header just added at the
     * end; rows of levels opened below the concern before are dropped.
     */
    fun updateList(children: List<ChildrenItem>, position: Int) {
        markSelected(position)
        val header = rows.removeAt(rows.size - 1)
        while (rows.size > position + 1) {
            rows.removeAt(position + 1)
        }
        rows.add(header)
        rows.addAll(children)
    }

    /**
     * A concern with nothing below it was chosen: it is marked and deeper rows go.
     */
    fun updateListWhenNoItemInTree(item: ChildrenItem, position: Int) {
        markSelected(position)
        while (rows.size > position + 1) {
            rows.removeAt(position + 1)
        }
    }

    /**
     * Where the list scrolls after a choice: the row after the chosen one.
     */
    fun getListData(position: Int): Any = (position + 1).coerceAtMost(rows.size - 1)

    private fun markSelected(position: Int) {
        val chosen = rows[position]
        rows.forEach { if (it.type == 3 && it.depth == chosen.depth) it.isSelected = false }
        chosen.isSelected = true
    }

    override fun getItemViewType(position: Int): Int = rows[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        return RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.get_care_row, parent, false))
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = rows[position]
        val params = holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams
        params?.setMargins(item.marginStart, item.marginTop, item.marginEnd, item.marginBottom)
        holder.buttons.visibility = if (item.type == 2) View.VISIBLE else View.GONE
        holder.text.visibility = if (item.type == 2) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener(null)
        when (item.type) {
            0 -> {
                holder.text.text = item.topTitle
                holder.text.setTypeface(null, Typeface.BOLD)
            }
            1 -> {
                holder.text.text = item.topTitle
                holder.text.setTypeface(null, Typeface.NORMAL)
            }
            2 -> {
                holder.adult.text = item.adultText
                holder.child.text = item.childText
                holder.adult.setOnClickListener { itemListener.onAdultOrChildClick(item.adultText, ADULT) }
                holder.child.setOnClickListener { itemListener.onAdultOrChildClick(item.childText, CHILD) }
            }
            else -> {
                holder.text.text = item.name
                holder.text.setPadding(24 + 24 * item.depth, 12, 12, 12)
                holder.text.setTextColor(if (item.isSelected) Color.parseColor("#0B5EA8") else Color.parseColor("#1A1A1A"))
                holder.itemView.setOnClickListener {
                    progressListener.onConcernClick(item.name, item, holder.bindingAdapterPosition, item.depth)
                }
            }
        }
    }

    override fun getItemCount(): Int = rows.size

    companion object {
        private const val ADULT = "adult"
        private const val CHILD = "child"
    }
}
