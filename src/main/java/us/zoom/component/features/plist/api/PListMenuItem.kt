package us.zoom.component.features.plist.api

/**
 * One entry of a participants-list menu: its label and icon resources, its action, and whether the
 * menu closes after it runs (else the menu is rebuilt).
 */
interface PListMenuItem {
    val nameId: Int
    val iconId: Int?
    val onClickAction: () -> Unit
    val isDismissOnClick: Boolean
}
