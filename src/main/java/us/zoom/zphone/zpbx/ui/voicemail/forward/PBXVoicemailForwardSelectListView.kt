/*
 * Quick-search list where the user picks up to maxCount buddies to forward a voicemail to. setData
 * flags incoming items that already appear in selectedItems and hands them to the adapter,
 * onItemClick toggles one item, and removeSelectedItem deselects from outside. Every change goes
 * to the SelectionListener, and the whole selection is replayed as selected whenever selectedItems
 * or the listener is assigned. Callers add or remove the "view more" footer, whose clicks go to
 * onClickViewMore.
 */
package us.zoom.zphone.zpbx.ui.voicemail.forward

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import us.zoom.uicommon.widget.listview.QuickSearchListView
import us.zoom.videomeetings.R
import us.zoom.zmsg.model.ZmBuddyMetaInfo

class PBXVoicemailForwardSelectListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
    ) : QuickSearchListView(context, attrs, defStyleAttr), AdapterView.OnItemClickListener {

    private val adapter = PBXVoicemailForwardSelectAdapter(context)
    private val viewMoreView: View = View.inflate(context, R.layout.zm_search_view_more, null)

    var onClickViewMore: (() -> Unit)? = null

    /**
     * The setter only reports the new items as selected; items from the replaced list get no
     * deselection callback.
     */
    var selectedItems: MutableList<BuddyListItem> = ArrayList()
        set(value) {
            field = value
            selectionListener?.let { listener ->
                selectedItems.forEach {
                    listener.onItemSelectionChanged(it.buddy, true)
                }
            }
        }

    /**
     * Once selectedItems reaches this size, taps on unselected rows are ignored, while deselecting
     * still works.
     */
    var maxCount = 10

    interface SelectionListener {
        fun onItemSelectionChanged(item: ZmBuddyMetaInfo, isSelected: Boolean)
    }

    private var selectionListener: SelectionListener? = null

    fun setSelectionListener(value: SelectionListener?) {
        selectionListener = value
        value?.let { listener ->
            selectedItems.forEach {
                listener.onItemSelectionChanged(it.buddy, true)
            }
        }
    }

    init {
        setAdapter(adapter)
        setOnItemClickListener(this)
        setupViewMore()
    }

    // Replaces each matching selected entry with the new data item and marks it selected.
    private fun markSelected(data: List<BuddyListItem>) {
        data.forEach { item ->
            for ((index, selected) in selectedItems.withIndex()) {
                if (isSameBuddy(item.buddy, selected.buddy)) {
                    item.isSelected = true
                    // Swapping in the displayed instance means later taps in onItemClick flip
                    // isSelected on, and remove, the same object held here.
                    selectedItems[index] = item
                    break
                }
            }
        }
    }

    fun removeViewMoreFooter() {
        removeFooterView(viewMoreView)
    }

    fun removeSelectedItem(item: ZmBuddyMetaInfo) {
        // Scans from the end and stops at the first jid match. The listener receives the caller's
        // item rather than the stored one.
        for (i in selectedItems.size - 1 downTo 0) {
            val itemData = selectedItems[i].buddy
            if (isSameBuddy(item, itemData)) {
                selectedItems.removeAt(i).isSelected = false
                selectionListener?.onItemSelectionChanged(item, false)
                adapter.notifyDataSetChanged()
                break
            }
        }
    }

    private fun isSameBuddy(buddy: ZmBuddyMetaInfo, another: ZmBuddyMetaInfo?): Boolean {
        if (another == null) return false
        // Two buddies match only when both jids are non-null and equal, so an item with a null jid
        // never matches anything, not even itself.
        return if (buddy.jid != null && another.jid != null) {
            buddy.jid == another.jid
        } else {
            false
        }
    }

    private fun setupViewMore() {
        viewMoreView.setOnClickListener {
            onClickViewMore?.invoke()
        }
        viewMoreView.setBackgroundResource(R.drawable.zm_list_selector_background)
    }

    fun ensureViewMoreFooter() {
        // Any footer blocks this, not only viewMoreView, so calling it repeatedly adds the view at
        // most once.
        if(listView.footerViewsCount > 0) return
        addFooterView(viewMoreView)
    }

    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        // Positions that do not hold a BuddyListItem, such as the footer, are ignored.
        when (val data = getItemAtPosition(pos)) {
            is BuddyListItem -> {
                val oldIsSelect = data.isSelected
                if (oldIsSelect) {
                    data.isSelected = false
                    selectedItems.remove(data)
                } else {
                    // With maxCount 10 and 10 items selected, an eleventh tap returns here, with
                    // no callback and no refresh.
                    if (selectedItems.size >= maxCount) return
                    data.isSelected = true
                    selectedItems.add(data)
                }

                selectionListener?.onItemSelectionChanged(data.buddy, data.isSelected)
                adapter.notifyDataSetChanged()
            }
            else -> return
        }
    }

    fun setData(data: List<BuddyListItem>) {
        // Flags are set before the adapter receives the list, so the first draw already shows the
        // check marks.
        markSelected(data)
        adapter.data = data
        adapter.notifyDataSetChanged()
    }
}
