package us.zoom.zphone.zpbx.ui.efax

/** One choice of the fax list's filter: a folder or status (an Int) or a line (its number). */
data class FilterTag(val type: FilterMenuItemType, val value: Any)
