package us.zoom.plist

/**
 * One ability the role-change sheet lists for the new role (ZmRoleChangeBottomSheetFragment makes
 * one per visible entry of the engine's status map): the engine's id, its label, and whether it is
 * ticked, can be changed and shows.
 */
data class PrismVariation(
    val id: Int,
    val label: String,
    var isChecked: Boolean,
    val isEnabled: Boolean,
    val isVisible: Boolean,
)
