package us.zoom.zmsg.view.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import us.zoom.libtools.utils.DensityUtils
import us.zoom.videomeetings.R
import us.zoom.zmsg.model.ActionMenuItem

/**
 * The rows of an action sheet: each shows its item's text, marked when chosen and with a trailing
 * arrow when it leads on; a tap hands the sheet's [fragment] to the item.
 */
class MenuAdapter(
    private val items: List<ActionMenuItem>,
    private val fragment: Fragment,
) : RecyclerView.Adapter<MenuAdapter.ItemHolder>() {

    class ItemHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val textView = TextView(parent.context)
        val padding = DensityUtils.dip2px(parent.context, 16f)
        textView.setPadding(padding, padding, padding, padding)
        textView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ItemHolder(textView)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        holder.textView.text = item.getText()
        holder.textView.isSelected = item.isSelected()
        holder.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0, if (item.isVisible()) R.drawable.ic_keyboard_arrow_right_black_24dp else 0, 0)
        holder.textView.setOnClickListener { item.onItemSelected(fragment) }
    }

    override fun getItemCount(): Int = items.size
}
