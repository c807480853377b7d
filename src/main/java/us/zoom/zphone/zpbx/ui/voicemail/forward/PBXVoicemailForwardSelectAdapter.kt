/*
 * Supplies BuddyListItem rows to a QuickSearchListView. Each row reuses a matching item view when
 * one is recycled and is bound with the current search mode, filter text and selection state.
 * Items of type 4 with a non-empty account email also show that email. Quick-search sort keys come
 * from each buddy's sortKey.
 */
package us.zoom.zphone.zpbx.ui.voicemail.forward

import android.content.Context
import android.view.View
import android.view.ViewGroup
import us.zoom.uicommon.widget.listview.QuickSearchListView
import us.zoom.zmsg.model.ZmBuddyMetaInfo

class PBXVoicemailForwardSelectAdapter(private val context: Context) : QuickSearchListView.QuickSearchListDataAdapter() {

    /**
     * filter and isSearchMode are read on each getView call, so a change applies to rows bound
     * after it.
     */
    var filter = ""
    var data: List<BuddyListItem> = ArrayList()
    var isSearchMode: Boolean = false

    override fun getCount() = data.size

    override fun getItem(position: Int) = data.getOrNull(position)

    override fun getItemId(position: Int) = 0L

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // An out-of-range position yields an empty placeholder View instead of a bound row.
        val item = getItem(position) ?: return View(context)
        val itemView = getSelectView(item.buddy, context, convertView, item.isSelected)
        val email = item.buddy.accountEmail
        if (item.type == 4 && email != null && email.length > 0) {
            itemView.showEmail(email)
        }
        return itemView
    }

    private fun getSelectView(item: ZmBuddyMetaInfo, context: Context, convertView: View?, isSelected: Boolean): PBXVoicemailForwardSelectItemView {
        var itemView: PBXVoicemailForwardSelectItemView
        if (convertView is PBXVoicemailForwardSelectItemView) {
            itemView = convertView
        } else {
            itemView = PBXVoicemailForwardSelectItemView(context)
        }
        itemView.bindItem(item, isSearchMode, filter, isSelected)
        return itemView
    }

    override fun getItemSortKey(item: Any?) = (item as? BuddyListItem)?.buddy?.sortKey

}
