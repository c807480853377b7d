package us.zoom.zmsg.list

/**
 * One tab of a multi-tab chat page: its [id] (what the page makes the tab's fragment for), the
 * title shown on its chip and the [key] the chip is tagged with.
 */
data class TabData(val id: Int, val titleResId: Int, val key: String)
