package us.zoom.zphone.utils.pbx

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import us.zoom.zphone.zpbx.ui.sms.PBXMessageContact

/** Rows of the phone message screens' contact lists. */
object PBXMessageViewUtils {

    /**
     * A directory row for [contact]: its name and, with [showNumber], the number under it; [checked]
     * marks the row as picked. A contact without a chat contact behind it (no jid) can't be picked:
     * with [hideDisabled] (while the list is filtered by [filter]) its row is hidden.
     */
    @JvmStatic
    fun getPBXSearchView(
        context: Context,
        convertView: View?,
        contact: PBXMessageContact,
        checked: Boolean,
        showNumber: Boolean,
        hideDisabled: Boolean,
        filter: String?,
    ): View {
        val row = convertView?.takeIf { it.tag == TAG }
            ?: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, null, false).apply {
                tag = TAG
            }
        val enabled = !contact.jid.isNullOrEmpty()
        row.visibility = if (!enabled && hideDisabled && !filter.isNullOrEmpty()) View.GONE else View.VISIBLE
        row.isEnabled = enabled
        row.isActivated = checked
        row.findViewById<TextView>(android.R.id.text1).text = contact.screenName
        row.findViewById<TextView>(android.R.id.text2).apply {
            text = contact.phoneNumber
            visibility = if (showNumber && !contact.phoneNumber.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        return row
    }

    private const val TAG = "pbx_search_row"
}
