package us.zoom.uicommon.widget.recyclerview

/**
 * An item of a list that holds rows of several kinds: its kind picks the row's view type.
 */
interface NavigationTopBarModel {
    fun getItemType(): Int
}
