package us.zoom.zimmsg.teamchat.tabreorder

import us.zoom.zimmsg.teamchat.tabreorder.model.notifyTabItemClicked

/**
 * What the tab reordering list tells its screen: a tab added to or removed from the tab bar, a
 * tab's pin toggled by its button, a drag finished. A pin toggle and a drop reach the screen's
 * tab-item listener (setOnTabItemClickListener) unless overridden.
 */
interface OnTabActionListener {
    fun onAdded()

    fun onRemoved()

    fun onTabPinToggled() {
        notifyTabItemClicked()
    }

    fun onItemDragFinished() {
        notifyTabItemClicked()
    }
}
