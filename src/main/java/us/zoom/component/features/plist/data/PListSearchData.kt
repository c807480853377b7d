package us.zoom.component.features.plist.data

/**
 * The text typed in the participants list's search bar.
 */
data class PListSearchData(val searchText: String = "")
