package us.zoom.business.tab

/**
 * A tab page of the main screen's navigation bar: it may take an action the bar hands it, and
 * reports where it stands for the bar's tracking (0 when it says nothing).
 */
interface TabListener {
    /** True when the page took the action. */
    fun onZMTabHandleTabAction(action: ZMTabAction?, actionData: TabActionData?): Boolean = false

    fun onZMTabGetPAAPNavigateLocate(): Int = 0
}
