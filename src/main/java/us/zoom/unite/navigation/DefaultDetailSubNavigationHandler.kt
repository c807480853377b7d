package us.zoom.unite.navigation

import us.zoom.prism.chip.tab.ZMPrismChipTabLayout

/**
 * The detail bar's sub-navigation. The detail bar is the unite page's own top bar, whose view has
 * no chip row, so every call is skipped with the base handler's warning.
 */
class DefaultDetailSubNavigationHandler(
    logicHook: NavigationLogicHook,
) : BaseSubNavigationHandler(logicHook) {

    override fun getName(): String = "DefaultDetailSubNavigationHandler"

    override fun getChipTabLayout(): ZMPrismChipTabLayout? = null

    override fun applySubNavigationVisibility(show: Boolean) {
        // no chip row in the detail bar
    }
}
