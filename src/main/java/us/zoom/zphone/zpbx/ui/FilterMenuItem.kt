package us.zoom.zphone.zpbx.ui

import us.zoom.prism.menu.MenuItem2
import us.zoom.zphone.ui.FilterItem

/**
 * One row of the call history's filter menus: a filter type or a line ([FilterItem]), titled with
 * its label and the lines chosen under it, checked while chosen; or the line menu's back row,
 * which has no filter.
 */
class FilterMenuItem private constructor(title: CharSequence, private val filter: FilterItem?) : MenuItem2(title) {

    constructor(filter: FilterItem) : this(filter.getTitle().orEmpty(), filter) {
        setDescription(filter.getSubtitle())
        // The line filter (type 4) opens the line menu instead of being checked.
        if (filter.filterType != 4) {
            getState().setCheckable(filter.isMultiSelect())
            getState().setChecked(filter.isSelected())
        } else {
            getState().setDismissOnClick(false)
        }
    }

    /** The filter type, -1 for a line or the back row. */
    fun getFilterType(): Int = filter?.filterType ?: -1

    fun isCheckable(): Boolean = config.isCheckable

    /** The filter the row stands for; the back row has none, so it is never asked. */
    fun getFilter(): FilterItem = filter!!

    fun isBackItem(): Boolean = filter == null

    /** A new label for the row, as the line filter's row shows the lines chosen. */
    fun setText(text: CharSequence?) {
        setDescription(text)
    }

    companion object {
        /** The line menu's first row, going back to the filter menu. */
        @JvmStatic
        fun createBackItem(title: CharSequence): FilterMenuItem = FilterMenuItem(title, null)
    }
}
