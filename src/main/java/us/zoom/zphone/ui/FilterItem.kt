package us.zoom.zphone.ui

import android.content.Context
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

    /** Takes the type and the choice of the history filter the item was made for. */
    fun init(context: Context?) {
        val filter = historyFilter ?: return
        filterType = filter.getType()
        isSelected = filter.isSelected()
    }

    /** Makes the item the choice of the line [item]. */
    fun initLine(context: Context?, item: CallerIdItem) {
        lineItem = item
        filterType = -1
    }

    fun getLineItem(): CallerIdItem? = lineItem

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
