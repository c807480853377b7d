package us.zoom.component.businessline.meeting.feature.scene.shareviewer.data

/**
 * The share chooser of the share viewer page: the share on screen, the meeting's normal shares,
 * which one is selected, whether the menu is open, and the handlers of the label and the menu.
 * The label reads the same state under its own names; every share here is a normal share, so it
 * shows as a screen with the sharer's name.
 */
data class MultiShareChooserUiState(
    val currentShare: ShareItem? = null,
    val sourceCount: Int = 0,
    val shareList: List<ShareItem> = emptyList(),
    val selectedIndex: Int = -1,
    val isExpanded: Boolean = false,
    val onChooserClick: () -> Unit = {},
    val onDismiss: () -> Unit = {},
    val onItemSelected: (Int) -> Unit = {},
) {
    val mainItem: ShareSource? get() = currentShare?.let { ShareSource.Screen(it.name) }
    val shareSourceCount: Int get() = sourceCount
    val itemList: List<ShareSource> get() = shareList.map { ShareSource.Screen(it.name) }
    val showChooser: Boolean get() = isExpanded
    val mainClickHandler: () -> Unit get() = onChooserClick
    val onDismissRequest: () -> Unit get() = onDismiss
    val onItemClick: (Int) -> Unit get() = onItemSelected
}
