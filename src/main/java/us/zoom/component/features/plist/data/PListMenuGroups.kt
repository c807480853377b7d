package us.zoom.component.features.plist.data

/**
 * A menu of the participants list in up to four sections, shown with dividers between them.
 */
data class PListMenuGroups(
    val group1: List<PListMenuItemData> = emptyList(),
    val group2: List<PListMenuItemData> = emptyList(),
    val group3: List<PListMenuItemData> = emptyList(),
    val group4: List<PListMenuItemData> = emptyList(),
) {
    fun isEmpty(): Boolean = group1.isEmpty() && group2.isEmpty() && group3.isEmpty() && group4.isEmpty()
}
