package us.zoom.zphone.ui

import android.content.Context
import us.zoom.videomeetings.R
import us.zoom.zphone.zpbx.CallHistoryItem

/**
 * One choice of the call history's filter list: a filter type (made from the history filter it
 * stands for), or one line of the line filter. A line choice keeps the filter type -1.
 */
class FilterItem(private val historyFilter: CallHistoryItem?) {

    var filterType: Int = -1
        private set

    private var lineItem: CallerIdItem? = null
    private var isMultiSelect = false
    private var isSelected = false
    private var subtitle: String? = null
    private var title: String? = null

    /** Takes the type and the choice of the history filter the item was made for. */
    fun init(context: Context?) {
        val filter = historyFilter ?: return
        filterType = filter.getType()
        isSelected = filter.isSelected()
        // 3: the trash ("Recently deleted"), 4: the line filter; no file names the other types.
        title = when (filterType) {
            3 -> context?.getString(R.string.zm_pbx_call_history_filter_recently_deleted_364421)
            4 -> context?.getString(R.string.zm_sip_voicemail_filter_lines_332852)
            else -> null
        }
    }

    /** Makes the item the choice of the line [item]. */
    fun initLine(context: Context?, item: CallerIdItem) {
        lineItem = item
        filterType = -1
        title = item.getDisplayName() ?: item.getLineId()
    }

    fun getLineItem(): CallerIdItem? = lineItem

    /** The item's label: the line's name (else its id), or the filter type's name where one is known. */
    fun getTitle(): String? = title

    fun isMultiSelect(): Boolean = isMultiSelect

    fun isSelected(): Boolean = isSelected

    fun getSubtitle(): String? = subtitle

    /** Several items of the list can be chosen at once. */
    fun setMultiSelect(multiSelect: Boolean) {
        isMultiSelect = multiSelect
    }

    fun setSelected(selected: Boolean) {
        isSelected = selected
    }

    /** The second line of the item (the lines chosen, under the line filter). */
    fun setSubtitle(subtitle: String?) {
        this.subtitle = subtitle
    }
}
