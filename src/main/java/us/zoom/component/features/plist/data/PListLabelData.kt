package us.zoom.component.features.plist.data

/**
 * The label over one group of the participants list.
 */
data class PListLabelData(
    val text: String = "",
    val collapsed: Boolean = false,
    val showLabel: Boolean = true,
)
