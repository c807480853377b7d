package us.zoom.component.businessline.meeting.feature.plist

import us.zoom.component.features.plist.api.PListMenuItem

/**
 * One action of a user's participants-list menu: its label and what a tap does (the engine runs the
 * node's action). It has no icon, and the menu closes once it runs.
 */
class ZmPListMenuItem(
    private val strResId: Int,
    private val click: () -> Unit,
) : PListMenuItem {
    override val nameId: Int get() = strResId
    override val iconId: Int? get() = null
    override val onClickAction: () -> Unit get() = click
    override val isDismissOnClick: Boolean get() = true
}
