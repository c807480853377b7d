/*
 * Supplies rows of PBXMessageContact to a QuickSearchListView, keeping a copy of the contacts and
 * the current filter. getView both builds each row and records that row's jid in a list that
 * callers read and clear to learn which contacts were rendered recently.
 */
package us.zoom.zphone.zpbx.ui.sms

import android.content.Context
import android.view.View
import android.view.ViewGroup
import us.zoom.libtools.utils.StringUtils2
import us.zoom.uicommon.widget.listview.QuickSearchListView
import us.zoom.zphone.utils.pbx.PBXMessageViewUtils

class PBXMessageGroupDirectoryAdapter(private val mContext: Context) : QuickSearchListView.QuickSearchListDataAdapter() {

    private val mData = ArrayList<PBXMessageContact>()
    private var mFilter: String? = null
    private val mLoadedJids = ArrayList<String>()

    override fun getItem(position: Int): PBXMessageContact? {
        if (position < 0 || position >= mData.size) {
            return null
        }
        return mData[position]
    }

    fun clearLoadedJids() {
        mLoadedJids.clear()
    }

    override fun getCount(): Int {
        return mData.size
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getItemSortKey(item: Any): String? {
        return if (item is PBXMessageContact) item.sortKey else null
    }

    /**
     * Returns the live internal list, not a copy, so callers see later additions and their changes
     * affect it.
     */
    fun getLoadedJids(): MutableList<String> {
        return mLoadedJids
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val contact = getItem(position) ?: return View(mContext)
        // Remove-then-add keeps each jid once and moves it to the end as the latest rendered; a
        // null jid throws here.
        mLoadedJids.remove(contact.jid!!)
        mLoadedJids.add(contact.jid!!)

        // True only when a non-empty filter is set, and passed on to the row builder.
        val hideDisableClickContact = !StringUtils2.isEmptyOrNull(mFilter)
        return PBXMessageViewUtils.getPBXSearchView(mContext, convertView, contact, false, true, hideDisableClickContact, mFilter)
    }

    fun updateData(data: List<PBXMessageContact>?, filter: String?) {
        // A null list empties the adapter; the filter is still updated and the list notified.
        if (data == null) {
            mData.clear()
        } else {
            mData.clear()
            mData.addAll(data)
        }
        mFilter = filter
        notifyDataSetChanged()
    }
}
