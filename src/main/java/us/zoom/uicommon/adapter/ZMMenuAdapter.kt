package us.zoom.uicommon.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import us.zoom.uicommon.model.ChatAppInfo

/**
 * The rows of a dialog's menu (a ZMAlertDialog list): one text row an item, showing its label, with
 * the item's icon before it when [showIcon].
 */
class ZMMenuAdapter<T : ChatAppInfo>(context: Context, private val showIcon: Boolean) :
    ArrayAdapter<T>(context, android.R.layout.simple_list_item_1) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row = super.getView(position, convertView, parent) as TextView
        val item = getItem(position)
        row.text = item?.label
        val icon = if (showIcon && item != null) item.iconResId else 0
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        return row
    }
}
