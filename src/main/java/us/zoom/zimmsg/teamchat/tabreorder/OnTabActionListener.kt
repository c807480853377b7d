package us.zoom.zimmsg.teamchat.tabreorder

/**
 * What the tab reordering list tells its screen: a tab added to or removed from the tab bar, a
 * tab's pin toggled by its button, a drag finished.
 */
interface OnTabActionListener {
    fun onAdded()

    fun onRemoved()

    fun onTabPinToggled() {}

    fun onItemDragFinished() {}
}
